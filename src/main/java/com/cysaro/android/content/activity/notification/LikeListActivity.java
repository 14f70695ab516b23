/*
 * Shows one blog post or one photo together with the members who liked it, picked by the integer
 * "type" extra and a parcelable "content" extra. onCreate styles the window and toolbar, then runs
 * findViewById, initVar, setListener and initView in that order. initVar makes this activity the
 * delegate of three request objects and sends the fetch, and initView wraps the shared
 * likeDataArrayList in a horizontal LikeListAdapter. The fetch callback replaces the blog or photo
 * field, refills that list in place, redraws through reloadView and then reports unread likes as
 * read through NoticeRequest. Tapping a liker opens a payment plan or that liker's profile, and a
 * blog's owner can delete the blog here.
 */
package com.cysaro.android.content.activity.notification;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.member.ViewProfile.MemberProfileActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.BlogHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.helper.PopupOrRedirectHelper;
import com.cysaro.android.content.module.Blog;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.content.module.Photo;
import com.cysaro.android.content.module.PopupOrRedirectData;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.framework.imageBrowser.ImageBrowserActivity;
import com.cysaro.android.request.BlogRequest;
import com.cysaro.android.request.DataLoader;
import com.cysaro.android.request.NoticeRequest;
import com.cysaro.android.request.PhotoRequest;

import et.android.library.connection.ETConnection;
import et.android.library.helper.Notification.NotificationCenter;
import et.android.library.helper.Pixel.AppPixel;

import java.util.ArrayList;

public class LikeListActivity extends AppCompatActivity implements LikeListAdapter.Delegate, PhotoRequest.Delegate, BlogRequest.Delegate, NoticeRequest.Delegate, BlogHelper.Delegate  {
    private int comeFrom;

    private ProgressBar progressBar;
    private TextView my_toolbar_title;
    private ScrollView slContent;
    private ConstraintLayout viewContent;
    private ImageView ivClose;
    private ImageView ivPhoto;
    private ImageView ivProfile;
    private TextView tvBlogDesc;
    private View viewLike;
    private ImageView ivLike;
    private TextView tvLikeCount;
    private LinearLayout viewLikeList;
    private TextView tvRecyclerViewTitle;
    private RecyclerView recyclerView;

    /**
     * The adapter keeps this same list instance, so the callbacks refill it with clear and addAll;
     * assigning a new list here would leave the adapter drawing the old one.
     */
    private ArrayList<Member> likeDataArrayList;
    private LikeListAdapter adapter;

    /**
     * Any other value, including the 0 default when the extra is missing, leaves blog and photo
     * null and sends no request.
     */
    private int type; // 1: Blog, 2: Photo
    /**
     * Starts as the intent's parcelable and is replaced by the server copy in
     * didBlogRequest_GetBlogFinished.
     */
    private Blog blog;
    private BlogRequest blogRequest;
    private Photo photo;
    private PhotoRequest photoRequest;
    private NoticeRequest noticeRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like_list);

        // Initial Parameters
        Window window = this.getWindow();
        // The translucent flag must be cleared and system bar backgrounds enabled before
        // setStatusBarColor has any visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black_color));

        // Initial Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.my_toolbar_title = findViewById(R.id.my_toolbar_title);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The built-in title is hidden because initView writes the title into my_toolbar_title
        // instead; the Up arrow is handled in onOptionsItemSelected.
        actionBar.setDisplayShowTitleEnabled(false);

        // The views must be resolved before setListener and initView touch them, and initVar must
        // run before initView because initView reads type and blog and hands likeDataArrayList to
        // the adapter.
        findViewById();
        initVar();
        setListener();
        initView();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume(){
        super.onResume();
        AppPixel.setScreenName(this, "LikeListActivity");
    }

    /* Private Methods */
    private void findViewById(){
        this.progressBar = findViewById(R.id.progressBar);
        this.slContent = findViewById(R.id.slContent);
        this.viewContent = findViewById(R.id.viewContent);
        this.ivClose = findViewById(R.id.ivClose);
        this.ivPhoto = findViewById(R.id.ivPhoto);
        this.ivProfile = findViewById(R.id.ivProfile);
        this.tvBlogDesc = findViewById(R.id.tvBlogDesc);
        this.viewLike = findViewById(R.id.viewLike);
        this.ivLike = findViewById(R.id.ivLike);
        this.tvLikeCount = findViewById(R.id.tvLikeCount);
        this.viewLikeList = findViewById(R.id.viewLikeList);
        this.tvRecyclerViewTitle = findViewById(R.id.tvRecyclerViewTitle);
        this.recyclerView = findViewById(R.id.recyclerView);
    }

    private void setListener(){
        this.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL stays empty when type is neither 1 nor 2; the browser always gets a
                // one-element list opened at position 0.
                String photoUrl = "";
                if (type == 1) {
                    photoUrl = blog.mImage1;
                } else if (type == 2) {
                    photoUrl = photo.mPhotoURL;
                }

                ArrayList<Photo> photoUrlArrayList = new ArrayList<>();
                photoUrlArrayList.add(new Photo(photoUrl));

                Intent intent = new Intent(LikeListActivity.this, ImageBrowserActivity.class);
                intent.putParcelableArrayListExtra("photoUrlArrayList", photoUrlArrayList);
                intent.putExtra("position", 0);
                intent.putExtra("placeholderImage", R.drawable.empty_photo_placeholder);
                intent.putExtra("errorImage", R.drawable.empty_photo_placeholder);
                startActivity(intent);
            }
        });

        this.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The outcome comes back through removedBlog on this activity.
                BlogHelper.getSharedHelper(LikeListActivity.this, LikeListActivity.this).removeBlog(blog);
            }
        });
    }

    private void initVar(){
        photoRequest = new PhotoRequest(this);
        photoRequest.mDelegate = this;
        blogRequest = new BlogRequest(this);
        blogRequest.mDelegate = this;
        this.noticeRequest = new NoticeRequest(this);
        this.noticeRequest.mDelegate = this;

        // A blog is fetched by its pkey and random key, a photo by its pkey alone; the reply
        // arrives in didBlogRequest_GetBlogFinished or didPhotoRequest_GetSingleFinished.
        if (getIntent() != null) {
            this.type = getIntent().getIntExtra("type", 0);
            if (this.type == 1) {
                this.blog = getIntent().getParcelableExtra("content");
                blogRequest.getBlog(this.blog.mPkey, this.blog.mRandomKey);
            } else if (this.type == 2) {
                this.photo = getIntent().getParcelableExtra("content");
                photoRequest.getPhoto(this.photo.mPkey);
            }
        }

        likeDataArrayList = new ArrayList<>();
    }

    private void initView() {
        // Likers appear as one horizontal row of avatars.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        adapter = new LikeListAdapter(this, likeDataArrayList, this);
        recyclerView.setAdapter(adapter);

        if (this.type == 1) {
            my_toolbar_title.setText(getResources().getString(R.string.like_list_blog_title));
            // The pronoun is the opposite of the current member's gender: a male member gets
            // general_she, otherwise general_he.
            tvRecyclerViewTitle.setText(getResources().getString(R.string.like_list_blog_desc, AppGlobal.mMember().isMale() ? getResources().getString(R.string.general_she) : getResources().getString(R.string.general_he)));

            // Show ivClose if is same member's blog
            if (blog.isSelfBlog()) {
                ivClose.setVisibility(View.VISIBLE);
            } else {
                ivClose.setVisibility(View.GONE);
            }
        } else if (this.type == 2) {
            tvRecyclerViewTitle.setText(getResources().getString(R.string.like_list_photo_desc, AppGlobal.mMember().isMale() ? getResources().getString(R.string.general_she) : getResources().getString(R.string.general_he)));
            my_toolbar_title.setText(getResources().getString(R.string.like_list_photo_title));
        }
    }

    private void reloadView() {
        // A fetch reply can land after the activity is gone, and Glide.with on a destroyed
        // activity throws, so drawing stops here.
        if (isDestroyed()) {
            return;
        }

        // The content stays hidden behind the progress bar until the first fetch result arrives.
        this.slContent.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);

        // Photo content
        if (this.type == 2) {
            this.ivProfile.setVisibility(View.GONE);
            this.tvBlogDesc.setVisibility(View.GONE);

            String photoUrl =  AppGlobal.getPhotoUrl(photo.mPhotoURL);
            Glide.with(this)
                    .load(photoUrl)
                    .into(ivPhoto);
            ivLike.setSelected(photo.mUserLiked);
            // Only a negative count hides the like row; zero still shows it with a count of 0.
            if (photo.mLikeNum >= 0) {
                viewLike.setVisibility(View.VISIBLE);
                tvLikeCount.setText(String.format(getResources().getString(R.string.blog_x_like), photo.mLikeNum));
            } else {
                viewLike.setVisibility(View.GONE);
            }
        }
        // Blog content
        else if (this.type == 1) {
            this.ivProfile.setVisibility(View.VISIBLE);
            this.tvBlogDesc.setVisibility(View.VISIBLE);

            // A blog 1080 wide and 720 high gives "1080:720"; the cloned constraints get that
            // ratio on ivPhoto and are applied back, so the photo height follows the blog's shape.
            String ratio = blog.getmWidth() + ":" + blog.getmHeight();
            ConstraintSet set = new ConstraintSet();
            set.clone(viewContent);
            set.setDimensionRatio(ivPhoto.getId(), ratio);
            set.applyTo(viewContent);

            String blogPhoto = AppGlobal.getPhotoUrl(blog.mImage1);

            Glide.with(this)
                    .load(blogPhoto)
                    .into(this.ivPhoto);

            if (blog.mLikeNum >= 0) {
                this.viewLike.setVisibility(View.VISIBLE);
                this.ivLike.setSelected(blog.isLiked());
                this.tvLikeCount.setText(String.format(getResources().getString(R.string.blog_x_like), blog.mLikeNum));
            } else {
                this.viewLike.setVisibility(View.GONE);
            }

            // With age 25 and a name the text becomes "name, 25" plus the age suffix, and ": " is
            // added only when there is blog content, so an empty post never ends in a dangling
            // colon.
            String userNameAge = blog.mAge + getResources().getString(R.string.general_age);
            if (!TextUtils.isEmpty(blog.mName)) {
                userNameAge = blog.mName + ", " + userNameAge;
            }
            if (!TextUtils.isEmpty(blog.mBlogContent)) {
                userNameAge += ": ";
            }
            Glide.with(this).load(AppGlobal.getPhotoUrl(blog.mPhoto)).placeholder(GeneralHelper.getEmptyCircleProfileResInv()).circleCrop().into(this.ivProfile);
            tvBlogDesc.setText(userNameAge + blog.mBlogContent);
        }

        // INVISIBLE rather than GONE keeps the list's space in the layout; notifyDataSetChanged is
        // used because the whole list was replaced.
        if (likeDataArrayList.size() > 0) {
            viewLikeList.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            viewLikeList.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Collects each unread liker not yet reported and sends their like keys as one array, e.g.
     * keys a and b become "[{'pkey':'a'},{'pkey':'b'}]"; blog likes and photo likes go to
     * different NoticeRequest calls.
     */
    public void updateReadFlag() {
        if (likeDataArrayList != null && likeDataArrayList.size() > 0) {
            ArrayList<String> unreadPkeys = new ArrayList<>();
            for (Member aMember : likeDataArrayList) {
                if (aMember != null && !aMember.isRead && !aMember.mIsUnreadRecordSent) {
                    if (type == 1) {
                        if (!TextUtils.isEmpty(aMember.mBlogLikePkey)) {
                            unreadPkeys.add("{'pkey':'" + aMember.mBlogLikePkey + "'}");
                        }
                    } else if (type == 2) {
                        if (!TextUtils.isEmpty(aMember.mPhotoLikePkey)) {
                            unreadPkeys.add("{'pkey':'" + aMember.mPhotoLikePkey + "'}");
                        }
                    }

                    // Set even when the key was empty and nothing was added, so each unread Member
                    // object is considered once; isRead is left false, so the adapter still shows
                    // its new badge.
                    aMember.mIsUnreadRecordSent = true;
                }
            }

            if (unreadPkeys.size() > 0) {
                if (type == 1) {
                    noticeRequest.updateReadFlag("[" + TextUtils.join(",", unreadPkeys) + "]");
                } else if (type == 2) {
                    noticeRequest.updatePhotoLikeReadFlag("[" + TextUtils.join(",", unreadPkeys) + "]");
                }
                // The cached notice listing is dropped only when a read update was actually sent.
                DataLoader.SharedLoader(this).clearDataWithKey("BlogListing_Notice");
            }
        }
    }

    /* BlogHelper Delegate */
    @Override
    public void removedBlog(boolean success, String blogPkey) {
        // Other listeners receive BLOG_REMOVED with the removed blog before this screen closes.
        if (success) {
            NotificationCenter.singelton().postNotification(null, NotificationCenter.NotificationID.BLOG_REMOVED, blog);
            finish();
            Toast.makeText(LikeListActivity.this, getResources().getString(R.string.blog_remove_success), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(LikeListActivity.this, getResources().getString(R.string.blog_remove_fail), Toast.LENGTH_SHORT).show();
        }
    }

    /* Adaper Delegate */
    @Override
    public void onItemClicked(Member member) {
        // Tapping one's own avatar does nothing.
        if (!member.mRandomKey.equals(AppGlobal.mMember().mRandomKey)) {
            if (member.isBlur) {
                // Jump to payment plan page.
                Intent intent = new Intent(LikeListActivity.this, PaymentPlanActivity.class);
                intent.putExtra("comeFrom", 14);
                startActivity(intent);
                AnimationHelper.intentDialogAnimation(LikeListActivity.this);
            } else {
                // The member is stashed on MemberProfileActivity before the start so the profile
                // has it alongside the random key and pkey extras.
                MemberProfileActivity.setTempMemberData(member);
                Intent intentProily = new Intent(LikeListActivity.this, MemberProfileActivity.class);
                intentProily.putExtra("randomKey", member.mRandomKey);
                intentProily.putExtra("userKey", member.mPkey);
                startActivity(intentProily);
            }
        }
    }

    @Override
    public void didNoticeRequest_UpdateUnreadFinished(String noticePkey) {
    }

    @Override
    public void didNoticeRequest_UpdatePhotoLikeUnreadFinished(String pkey) {
    }

    @Override
    public void didNoticeRequest_Error(NoticeRequest request, int requestType, String errorMessage, ETConnection.ConnectionErrorType eType, int errorCode) {
    }

    @Override
    public void didBlogRequest_GetBlogFinished(String errorMessage, Blog blog, ArrayList<Member> likeRecordsArrayList) {
        // The alert does not stop the method; the returned blog and like list are still stored and
        // drawn.
        if (!TextUtils.isEmpty(errorMessage)) {
            AppAlertView alert = new AppAlertView(this).setTitle(R.string.Activity_Msg_Alert_Title).addMessage(errorMessage).addButton(R.string.general_confirm, null);
            alert.show();
        }

        // Replaces the intent's copy, so reloadView and the delete button work with the server's
        // blog.
        this.blog = blog;

        likeDataArrayList.clear();
        likeDataArrayList.addAll(likeRecordsArrayList);
        reloadView();

        // Runs after the redraw, so the badges show the unread state as it arrived.
        updateReadFlag();
    }

    @Override
    public void didBlogRequest_Error(BlogRequest request, int requestType, String serverMessage, int responseMessageCode, int errorTitle, ETConnection.ConnectionErrorType eType, int errorCode, PopupOrRedirectData popupOrRedirectData, String deletedBlogPkey) {
        // An alert is shown only when no forced re-login and no popup or redirect took over, and
        // only for a non-empty server message; its button closes the activity, otherwise the
        // progress bar stays.
        if (!GeneralHelper.isForceReLogin(this, eType, errorCode) && !PopupOrRedirectHelper.show(this, popupOrRedirectData, null)) {
            if (serverMessage != null && !serverMessage.isEmpty()) {
                AppGlobal.showAlertConfirmOnly(this, AppGlobal.showErrorMeesageWithType(this, serverMessage, eType, this, request, requestType, errorCode), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }
        }
    }

    /* Photo Request - GetPhotoFinished */
    @Override
    public void didPhotoRequest_GetSingleFinished(String errorMessage, Photo photo, ArrayList<Member> likeRecordsArrayList) {
        if (!TextUtils.isEmpty(errorMessage)) {
            AppAlertView alert = new AppAlertView(this).setTitle(R.string.Activity_Msg_Alert_Title).addMessage(errorMessage).addButton(R.string.general_confirm, null);
            alert.show();
        }

        this.photo = photo;

        likeDataArrayList.clear();
        likeDataArrayList.addAll(likeRecordsArrayList);
        reloadView();

        updateReadFlag();
    }

    @Override
    public void didPhotoRequest_Error(PhotoRequest request, int requestType, String serverMessage, ETConnection.ConnectionErrorType eType, int errorCode, PopupOrRedirectData popupOrRedirectData, int forceUpdateType, String forceUpdateMessage) {
        // Same checks as the blog error, but the photo alert's button leaves the activity open.
        if (!GeneralHelper.isForceReLogin(this, eType, errorCode) && !PopupOrRedirectHelper.show(this, popupOrRedirectData, null)) {
            if (serverMessage != null && !serverMessage.isEmpty()) {
                AppGlobal.showAlertConfirmOnly(this, AppGlobal.showErrorMeesageWithType(this, serverMessage, eType, this, request, requestType, errorCode), null);
            }
        }
    }

    /**
     * Every getString in this activity goes through here, so the system font size is pinned to a
     * scale of 1 and text never grows with the user's setting.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration configuration = res.getConfiguration();
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }
}
