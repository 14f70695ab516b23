/*
 * Renders a chat conversation in a RecyclerView. getItemViewType sorts each entry into one of four
 * rows: a load-more spinner for a null entry, a photo-verification rejection notice, a dating
 * reply-option card, or an ordinary message row. onCreateViewHolder inflates the matching layout.
 * onBindViewHolder fills that row: it picks a bubble layout (text, photo, sticker, voice, dating
 * event, alert or locked photo) from the message type and mType, adds a day header by comparing
 * each entry's day with the entry before it, and hides repeated avatars within a run from one
 * sender. Voice rows register their holder with the AudioHelper singleton, which calls back into
 * the holder as downloads and playback move on; the holder compares each callback's URL with the
 * message it is showing.
 */
package com.cysaro.android.content.activity.chat;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cysaro.android.R;
import com.cysaro.android.content.UrlUtil;
import com.cysaro.android.content.activity.main.AboutUsActivity;
import com.cysaro.android.content.activity.managephoto.UploadPhotoActivity;
import com.cysaro.android.content.activity.member.ViewProfile.MemberProfileActivity;
import com.cysaro.android.content.activity.member.ViewProfile.SelfProfileActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.activity.photoVerification.PhotoVerificationActivity;
import com.cysaro.android.content.activity.userbcchat.UserBCChatActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.AudioHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.helper.GlideHelper;
import com.cysaro.android.content.helper.TextViewLinkHandler;
import com.cysaro.android.content.module.Chat;
import com.cysaro.android.content.module.DatingEvent;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Each position of mDataset maps to one row. The listeners, mActivity and the user fields are set
 * after construction, so assign them before the first bind. The item, long-press, resend and
 * avatar handlers are attached only when mOnItemClickListener already exists at bind time, so rows
 * bound earlier get them only after they are rebound.
 */
public class ChatDetailAdapter extends RecyclerView.Adapter<ChatDetailAdapter.ViewHolder> {
    /**
     * The constructor stores the caller's list object itself, so the caller and the adapter share
     * one list. A null entry asks for the loading-spinner row and is still counted by
     * getItemCount.
     */
    public ArrayList<Chat> mDataset = new ArrayList<>();
    public AppCompatActivity mActivity;
    public Delegate mDelegate;

    /**
     * View type codes returned by getItemViewType and dispatched on in onCreateViewHolder. Any
     * value other than 0, 2 or 3 inflates the ordinary message layout.
     */
    private final int VIEW_LOAD = 0;
    private final int VIEW_ITEM = 1;
    private final int VIEW_DATING_REPLY = 2;
    private final int VIEW_ADMIN_PV_REJECT = 3;
    private OnImageLoadListener mOnImageLoadListener;
    private OnItemClickListener mOnItemClickListener;
    private OnReplyOptionClickListener mOnReplyOptionClickListener;
    /**
     * Photo path of the other member. AppGlobal.getPhotoUrl turns it into a URL for incoming
     * avatars and for the rejection notice, and it is passed raw to the payment screen. On message
     * rows a null or empty value skips both avatar loads, including the one for this user's own
     * photo.
     */
    public String mUserPhoto = "";
    /**
     * Sent as the "username" extra when an alert row opens PaymentPlanActivity.
     */
    public String mUserName = "";
    public boolean mIsSystemMsg;
    /**
     * Compared with "0" while binding text rows. That value turns on web-URL autolinking for every
     * message, not only for those that contain a photo/private link.
     */
    public String mUserKey = "";
    private Context mContext;
    /**
     * Set to true by the locked-photo alert when it opens the payment screen. After that, further
     * taps on any such alert do nothing until a caller sets it back to false.
     */
    public boolean showPayment = false;
    /**
     * When true, messages sent by this user (mSender == 1) show a read tick: purple once mReadFlag
     * is set, grey before.
     */
    private boolean canSeeReadFlag;
    /**
     * Decides, together with each message's own mReadFlagDialog, whether the unread-reminder strip
     * is shown on that row.
     */
    private boolean showUnlockReadMsgButtonFlag;
    /**
     * Reply-option labels for the dating reply card. Only whether they are empty matters: an empty
     * label hides its option button.
     */
    private String replyOption1;
    private String replyOption2;
    private String replyOption3;
    private Intent showChatDetailintent;

    /**
     * Receives taps from message rows. Position arguments come from getLayoutPosition at tap time,
     * not from the position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);

        void onResendClick(View v, int position);

        void onPhotoClick(View v, int position);

        void onMemberPhotoClick(View v, int position);

        void onMessageUrlClick(View v, String url);

        void onUnreadCouponClick();

        void onDatingTypeDetail();

        void onDatingDetail(DatingEvent datingEvent);
    }

    /**
     * Called when Glide delivers a remote sticker or photo into a row, with the row view and its
     * layout position. Local temp files never trigger it.
     */
    public interface OnImageLoadListener {
        void onImageMessageLoaded(View v, int position);
    }

    /**
     * Receives the adapter position of a row whose countdown, computed in calculateProgress, has
     * reached 100.
     */
    public interface Delegate {
        void onTime(int index);
    }

    /**
     * option is 1, 2 or 3 on the dating reply card, and 1 (accept) or 2 (reject) from the event
     * buttons on message rows. position is the holder's adapter position at the moment of the tap.
     */
    public interface OnReplyOptionClickListener {
        void onReplyOptionClick(View v, int option, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public void setOnImageLoadListener(OnImageLoadListener listener) {
        mOnImageLoadListener = listener;
    }

    public void setOnReplyOptionClickListener(OnReplyOptionClickListener listener) {
        mOnReplyOptionClickListener = listener;
    }

    /**
     * Only the context, the list, two of the option labels and the two read-flag switches are
     * stored. mActivity, the user fields and the listeners must be set separately by the caller.
     */
    public ChatDetailAdapter(Context context,
                             ArrayList<Chat> mDataset,
                             String option1,
                             String option2,
                             String option3,
                             boolean canSeeReadFlag,
                             boolean showUnlockReadMsgButtonFlag) {
        this.mContext = context;
        this.mDataset = mDataset;
        replyOption1 = option1;
        replyOption2 = option2;
        this.canSeeReadFlag = canSeeReadFlag;
        this.showUnlockReadMsgButtonFlag = showUnlockReadMsgButtonFlag;
    }

    /**
     * The final cast holds because all four holder classes here extend ViewHolder, whichever
     * layout was inflated.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_LOAD) {
            View v = LayoutInflater.from(parent.getContext()).inflate(com.cysaro.android.R.layout.view_progressbar_on_load_more, parent, false);
            vh = new ProgressViewHolder(v);
        } else if (viewType == VIEW_DATING_REPLY) {
            View v = LayoutInflater.from(parent.getContext()).inflate(com.cysaro.android.R.layout.item_chat_message_dating_reply, parent, false);
            vh = new ContactReplyViewHolder(v);
        } else if (viewType == VIEW_ADMIN_PV_REJECT) {
            View v = LayoutInflater.from(parent.getContext()).inflate(com.cysaro.android.R.layout.item_chat_message_pv_reject, parent, false);
            vh = new AdminPvRejctViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(com.cysaro.android.R.layout.item_chat_message_content, parent, false);
            vh = new ViewHolder(v);
        }

        return (ViewHolder) vh;
    }

    /**
     * The checks run in order. A null entry is tested first, so a load row never touches a Chat.
     * The rejection-notice check comes before the type check, so such a notice wins even when its
     * message type is 5.
     */
    @Override
    public int getItemViewType(int position) {
        if (mDataset.get(position) == null)
            return VIEW_LOAD;

        // The comparison ignores case, and TextUtils.isEmpty guards against a null mSystemMsg.
        if (!TextUtils.isEmpty(mDataset.get(position).mSystemMsg) && mDataset.get(position).mSystemMsg.equalsIgnoreCase("PhotoVerificationUnapproveMsg")) {
            return VIEW_ADMIN_PV_REJECT;
        }

        if (mDataset.get(position).getMessageType() == 5) {
            return VIEW_DATING_REPLY;
        } else {
            return VIEW_ITEM;
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Dispatches on the holder class. A ProgressViewHolder only has its bar set to indeterminate;
     * it then falls into the final branch, where its null Chat fails the chatModel null check and
     * nothing else runs. The message-row branch first resets views a recycled holder may have left
     * showing, then shows one layout by message type, and ends with the time labels, day header,
     * avatars and sender-side styling that every type shares.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
        if (holder instanceof ContactReplyViewHolder) {
            // Declared final so the click listener can read it. Its mSending field is the busy
            // flag the caller clears once the chosen reply has been handled.
            final Chat chat = mDataset.get(position);
            final ContactReplyViewHolder viewHolder = (ContactReplyViewHolder) holder;

            // Hiding an option whose label is empty removes its button, so that option can never
            // be tapped.
            if (TextUtils.isEmpty(replyOption1)) {
                viewHolder.viewOption1.setVisibility(View.GONE);
            } else {
                viewHolder.viewOption1.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(replyOption2)) {
                viewHolder.viewOption2.setVisibility(View.GONE);
            } else {
                viewHolder.viewOption2.setVisibility(View.VISIBLE);
            }

            // One listener serves both buttons and tells them apart by view identity; any other
            // view keeps the default of 3. mSending is set before the listener is called, so
            // repeat taps are dropped until the caller clears it. With no listener set, nothing is
            // reported and mSending stays false.
            View.OnClickListener mClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!chat.mSending) {
                        int position = 3;
                        if (v == viewHolder.viewOption1) {
                            position = 1;
                        } else if (v == viewHolder.viewOption2) {
                            position = 2;
                        }

                        if (position == 1 && !TextUtils.isEmpty(chat.mReplyTitle)) {
                            if (mOnReplyOptionClickListener != null) {
                                chat.mSending = true;
                                mOnReplyOptionClickListener.onReplyOptionClick(v, position, holder.getAdapterPosition());
                            }
                        } else {
                            if (mOnReplyOptionClickListener != null) {
                                chat.mSending = true;
                                mOnReplyOptionClickListener.onReplyOptionClick(v, position, holder.getAdapterPosition());
                            }
                        }
                    }
                }
            };

            viewHolder.viewOption1.setOnClickListener(mClickListener);
            viewHolder.viewOption2.setOnClickListener(mClickListener);
        } else if (holder instanceof AdminPvRejctViewHolder) {
            String mDisplayDate = "";
            String mMessage = "";
            String msgTimeText = "";

            Chat chatModel = mDataset.get(position);
            // setChatData stores the Chat on the holder for the audio callbacks, which read mchat.
            // It is called for this holder type too.
            holder.setChatData(mDataset.get(position));

            int positionPrevious = position - 1;
            // The previous entry may be null, for example a load row at the top. That case counts
            // as having no previous message, so the header is shown.
            Chat chatPreviousModel = positionPrevious < 0 ? null : mDataset.get(positionPrevious);


            if (chatModel != null) {
                mDisplayDate = chatModel.mDisplayDate;
                mMessage = chatModel.mMessage;
                msgTimeText = chatModel.msgTimeText;

                ((AdminPvRejctViewHolder) holder).rlRePv.setOnClickListener(v -> {
                    // These two buttons start their activities directly from mContext; no listener
                    // interface is involved.
                    Intent uploadPhotoIntent = new Intent(mContext, PhotoVerificationActivity.class);
                    mContext.startActivity(uploadPhotoIntent);
                });
                ((AdminPvRejctViewHolder) holder).rlContact.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, AboutUsActivity.class);
                    intent.putExtra("comeFrom", "chat");
                    mContext.startActivity(intent);
                });


                holder.mTVMessage.setText(mMessage);
                holder.mTVDateTime.setText(msgTimeText);

                // The notice shows the other member's photo cropped to a circle, with the inverse
                // empty-profile image as both placeholder and error fallback.
                GlideHelper.load(holder.context, holder, AppGlobal.getPhotoUrl(mUserPhoto), holder.mIVProfilePic,
                        GeneralHelper.getEmptyCircleProfileResInv(), GeneralHelper.getEmptyCircleProfileResInv(),
                        new CircleCrop());


                // The message time is parsed with milliseconds, then cut to a whole day by
                // formatting and re-parsing with yyyy-MM-dd. The header shows only when there is
                // no previous entry or this day is strictly later than the previous one. So a run
                // of messages from one day gets one header, and messages at 23:59 and 00:01 the
                // next day each open a day.
                try {
                    Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(mDisplayDate);
                    SimpleDateFormat simpleDateNoTime = new SimpleDateFormat("yyyy-MM-dd");

                    boolean bDateGreaterThan = false;
                    if (chatPreviousModel != null) {
                        Date dateFormat = simpleDateNoTime.parse(simpleDateNoTime.format(date1));
                        Date datePrevious = simpleDateNoTime.parse(simpleDateNoTime.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(chatPreviousModel.mDisplayDate)));

                        bDateGreaterThan = dateFormat.after(datePrevious);
                    }


                    if (chatPreviousModel == null || bDateGreaterThan) {
                        Date todayDate = simpleDateNoTime.parse(simpleDateNoTime.format(new Date()));
                        // Yesterday is now minus 86,400,000 ms, reduced to its day; the product
                        // 1000*60*60*24 fits in an int. A message on today's or yesterday's day
                        // gets the matching label. Any other day shows as two-digit day and month
                        // separated by a slash.
                        Date yesterdayDate = simpleDateNoTime.parse(simpleDateNoTime.format(new Date(new Date().getTime() - (1000 * 60 * 60 * 24))));
                        Date msgDate = simpleDateNoTime.parse(simpleDateNoTime.format(date1));

                        if (todayDate.equals(msgDate)) {
                            holder.mTVHeaderDate.setText(holder.context.getResources().getString(com.cysaro.android.R.string.general_today));
                        } else if (yesterdayDate.equals(msgDate)) {
                            holder.mTVHeaderDate.setText(holder.context.getResources().getString(com.cysaro.android.R.string.general_yesterday));
                        } else {
                            SimpleDateFormat simpleDateFormat;
                            simpleDateFormat = new SimpleDateFormat("dd/MM", Locale.getDefault());
                            holder.mTVHeaderDate.setText(simpleDateFormat.format(date1));
                        }

                        holder.mTVHeaderDate.setVisibility(View.VISIBLE);
                    } else {
                        holder.mTVHeaderDate.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    holder.mTVHeaderDate.setVisibility(View.GONE);
                    e.printStackTrace();
                }


            }
        } else {
            final Chat chatModel = mDataset.get(position);
            // The Chat is stored on the holder before anything else, because the audio branch and
            // every AudioHelper callback read it back through mchat.
            holder.setChatData(mDataset.get(position));
            int positionPrevious = position - 1;
            Chat chatPreviousModel = positionPrevious < 0 ? null : mDataset.get(positionPrevious);

            if (chatModel != null) {

                // Holders are reused, so all four message ticks are hidden first. Each branch
                // below turns on only the tick that belongs to the layout it shows.
                holder.mIvMessageUnreadTick.setVisibility(View.GONE);
                holder.mIvPhotoUnreadTick.setVisibility(View.GONE);
                holder.mIvSendUnreadTick.setVisibility(View.GONE);
                holder.mIvStickerUnreadTick.setVisibility(View.GONE);

                final String mDisplayDate = chatModel.mDisplayDate;
                final String mMessage = chatModel.mMessage;
                final String msgTimeText = chatModel.msgTimeText;

                SpannableString mSpannableString;
                // The reminder wording follows the member's gender. A female member gets the
                // unread_chat_reminder_he string; anyone else, including a null gender, gets the
                // _she one.
                if (AppGlobal.mMember().mGender != null && AppGlobal.mMember().mGender.toLowerCase().equals("female")) {
                    mSpannableString = new SpannableString(mContext.getResources().getString(com.cysaro.android.R.string.unread_chat_reminder_he));
                } else {
                    mSpannableString = new SpannableString(mContext.getResources().getString(com.cysaro.android.R.string.unread_chat_reminder_she));
                }
                // Colours the characters from index 16 up to three before the end. The chosen
                // string must therefore be at least 19 characters long, or setSpan throws.
                mSpannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(com.cysaro.android.R.color.unread_reminder_glow)), 16, mSpannableString.length() - 3, 0);
                holder.tvUnreadReminder.setText(mSpannableString);

                // btn for accept
                holder.mImgAccept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Accept is ignored while chatModel.mSending is true. It records
                        // optionIndex 1 on the holder and reports it, but does not set mSending
                        // itself.
                        if (!chatModel.mSending) {
                            holder.optionIndex = 1;  //optionIndex1
                            if (mOnReplyOptionClickListener != null) {
                                mOnReplyOptionClickListener.onReplyOptionClick(v, holder.optionIndex, holder.getAdapterPosition());
                            }
                        }
                    }
                });
                // btn for reject
                holder.mImgReject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reject reports optionIndex 2 and does not check mSending first.
                        holder.optionIndex = 2; //optionIndex2
                        if (mOnReplyOptionClickListener != null) {
                            mOnReplyOptionClickListener.onReplyOptionClick(v, holder.optionIndex, holder.getAdapterPosition());
                        }
                    }
                });

                // Attached only when a listener exists at bind time. Each handler looks up the
                // row's layout position when tapped, so it stays right after rows above it move.
                if (mOnItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = holder.getLayoutPosition();
                            mOnItemClickListener.onItemClick(holder.itemView, position);
                        }
                    });
                    // Returning false reports the long press as not consumed.
                    holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            int position = holder.getLayoutPosition();
                            mOnItemClickListener.onItemLongClick(holder.itemView, position);
                            return false;
                        }
                    });
                    // The not-sent icon acts as a resend button. onResendClick receives the icon
                    // view and the row's current position.
                    holder.mIvNonSentIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = holder.getLayoutPosition();
                            mOnItemClickListener.onResendClick(v, position);
                        }
                    });
                    holder.mIVProfilePic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = holder.getLayoutPosition();
                            mOnItemClickListener.onMemberPhotoClick(v, position);
                        }
                    });
                }

                // The strip needs both the adapter-wide switch and the message's own
                // mReadFlagDialog. Its tap checks for a listener only at click time.
                if (showUnlockReadMsgButtonFlag && chatModel.mReadFlagDialog) {
                    holder.ryUnreadReminder.setVisibility(View.VISIBLE);
                    holder.ryUnreadReminder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onUnreadCouponClick();
                            }
                        }
                    });
                } else {
                    holder.ryUnreadReminder.setVisibility(View.GONE);
                }

                // Made selectable first: doing so replaces the movement method, which would drop
                // the link handler set below.
                holder.mTVMessage.setTextIsSelectable(true);

                // chatModel.mMessage must be non-null here. A message containing "photo/private"
                // in any case gets highlighted web links, and its movement method forwards the URL
                // through onLinkClick to onMessageUrlClick. When mUserKey is "0", links are
                // highlighted but keep the existing movement method; otherwise autolinking is off.
                // The mask takes effect when setText runs later in the switch, so these lines must
                // stay before it.
                if (chatModel.mMessage.toLowerCase().contains("photo/private")) {
                    holder.mTVMessage.setLinkTextColor(ContextCompat.getColor(mContext, com.cysaro.android.R.color.linkColor));
                    holder.mTVMessage.setAutoLinkMask(Linkify.WEB_URLS);
                    holder.mTVMessage.setMovementMethod(new TextViewLinkHandler() {
                        @Override
                        public void onLinkClick(String url) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onMessageUrlClick(holder.itemView, url);
                            }
                        }
                    });
                } else if ("0".equalsIgnoreCase(mUserKey)) {
                    holder.mTVMessage.setLinkTextColor(ContextCompat.getColor(mContext, com.cysaro.android.R.color.linkColor));
                    holder.mTVMessage.setAutoLinkMask(Linkify.WEB_URLS);
                } else {
                    holder.mTVMessage.setAutoLinkMask(0);
                }

                // The dating-event views start hidden on every bind; only a JoinDating or
                // InviteDating text row turns them back on.
                holder.mRyEventTextParent.setVisibility(View.GONE);
                holder.mActionDatingEvent.setVisibility(View.GONE);
                holder.mParentLayout_DatingInfo.setVisibility(View.GONE);
                // The underline and tap of an action row (types 2 and 6) are cleared the same way.
                holder.mTVMessage.setPaintFlags(holder.mTVMessage.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                // Clearing the click and touch listeners keeps a recycled row from acting on the
                // previous message's action URL.
                holder.mTVMessage.setOnClickListener(null);
                holder.mTVMessage.setOnTouchListener(null);
                // Types 6 and 2 are tappable action rows, 3 is a not-sent alert and 1 is a locked
                // photo. default is written first but still matches only types without their own
                // case; it picks the layout from mType. Type 5 never reaches here because it has
                // its own holder.
                int messageType = chatModel.getMessageType();
                switch (messageType) {
                    default: {
                        holder.ryplayAudio.setVisibility(View.GONE);
                        holder.mAlertLayout.setVisibility(View.GONE);
                        holder.mNormalTextMessageLayout.setVisibility(View.VISIBLE);
                        holder.mIvPhotoError.setVisibility(View.GONE);

                        // Removes the blur that type 1 puts on this TextView's paint; otherwise a
                        // recycled holder would keep it.
                        holder.mAlertContentMsg.getPaint().setMaskFilter(null);
                        // mType is compared ignoring case and must be non-null. Sticker, image and
                        // audio get their own layouts; any other value is treated as text.
                        if (chatModel.mType.equalsIgnoreCase("sticker")) {
                            // The tick appears only on this user's own messages (mSender == 1),
                            // and only when canSeeReadFlag is on.
                            if (canSeeReadFlag && chatModel.mSender == 1) {
                                holder.mIvStickerUnreadTick.setVisibility(View.VISIBLE);
                                if (chatModel.mReadFlag) {
                                    holder.mIvStickerUnreadTick.setImageDrawable(mContext.getDrawable(com.cysaro.android.R.drawable.ic_purple_tick));
                                } else {
                                    holder.mIvStickerUnreadTick.setImageDrawable(mContext.getDrawable(com.cysaro.android.R.drawable.ic_grey_tick));
                                }
                            }
                            holder.mPbStickerLoadingMsg.setVisibility(View.VISIBLE);
                            holder.mIvStickerMsg.setVisibility(View.VISIBLE);
                            // A non-empty mTempImageUrl is a local file path, and the file is
                            // shown from disk only if it exists. While sending, or once mPkey is
                            // non-empty, the spinner stays up. Otherwise the message counts as
                            // failed: the spinner is hidden and an error icon is shown, and
                            // tapping it calls onResendClick for the current row.
                            if (chatModel.mTempImageUrl != null && chatModel.mTempImageUrl.length() > 0) {
                                File imgFile = new File(chatModel.mTempImageUrl);
                                if (imgFile.exists()) {
                                    GlideHelper.load(holder.context,
                                            "MessagePhoto",
                                            imgFile,
                                            holder.mIvStickerMsg,
                                            com.cysaro.android.R.drawable.empty_photo_placeholder_s2,
                                            com.cysaro.android.R.drawable.empty_photo_placeholder_s2,
                                            new RoundedCornersTransformation(15,0), null);
                                }

                                if (chatModel.mSending || (chatModel.mPkey != null && chatModel.mPkey.length() != 0)) {
                                    // message is being sent or already sent
                                } else {
                                    holder.mPbStickerLoadingMsg.setVisibility(View.GONE);
                                    holder.mIvStickerMsg.setOnClickListener(null);
                                    holder.mIvPhotoError.setVisibility(View.VISIBLE);
                                    holder.mIvPhotoError.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // resend photo message
                                            if (mOnItemClickListener != null) {
                                                int position = holder.getLayoutPosition();
                                                mOnItemClickListener.onResendClick(holder.itemView, position);
                                            }
                                        }
                                    });
                                }
                            } else {
                                // Otherwise mMessage is loaded as the sticker's remote address,
                                // with a transparent placeholder. Both callbacks return false, so
                                // Glide still places the image or its error drawable into the
                                // view. On failure the spinner stays visible; on success it is
                                // hidden and onImageMessageLoaded fires.
                                GlideHelper.load(holder.context,
                                        "MessagePhoto",
                                        mMessage,
                                        holder.mIvStickerMsg,
                                        com.cysaro.android.R.drawable.ic_transparent,
                                        com.cysaro.android.R.drawable.ic_transparent, null,
                                        new RequestListener() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                                holder.mPbStickerLoadingMsg.setVisibility(View.GONE);

                                                if (mOnImageLoadListener != null) {
                                                    int position = holder.getLayoutPosition();
                                                    mOnImageLoadListener.onImageMessageLoaded(holder.itemView, position);
                                                }
                                                return false;
                                            }
                                        });
                            }
                            // The super-message badge shows on the incoming side when another
                            // member sent the sticker, and on the outgoing side when this user
                            // did.
                            holder.mLayout_SuperMsgIncoming_sticker.setVisibility(chatModel.mIsSuperMsg && chatModel.mSender != 1 ? View.VISIBLE : View.GONE);
                            holder.mLayout_SuperMsgOutcoming_sticker.setVisibility(chatModel.mIsSuperMsg && chatModel.mSender == 1 ? View.VISIBLE : View.GONE);

                            // After this, only the sticker frame is visible; the text and photo
                            // frames are hidden.
                            holder.mParentFrameLayout_Text.setVisibility(View.GONE);
                            holder.mParentFrameLayout_Photo.setVisibility(View.GONE);
                            holder.mParentFrameLayout_Sticker.setVisibility(View.VISIBLE);
                        } else if (chatModel.mType.equalsIgnoreCase("image")) {
                            // Photos start with both the spinner and a dim overlay showing. Both
                            // are cleared only when the remote image arrives. The local-file path
                            // clears only the spinner, and only when the send has failed.
                            holder.mPbLoadingMsg.setVisibility(View.VISIBLE);
                            holder.mViewDimPhoto.setVisibility(View.VISIBLE);
                            if (canSeeReadFlag && chatModel.mSender == 1) {
                                holder.mIvPhotoUnreadTick.setVisibility(View.VISIBLE);
                                if (chatModel.mReadFlag) {
                                    holder.mIvPhotoUnreadTick.setImageDrawable(mContext.getDrawable(com.cysaro.android.R.drawable.ic_purple_tick));
                                } else {
                                    holder.mIvPhotoUnreadTick.setImageDrawable(mContext.getDrawable(com.cysaro.android.R.drawable.ic_grey_tick));
                                }
                            }

                            if (chatModel.mTempImageUrl != null && chatModel.mTempImageUrl.length() > 0) {
                                File imgFile = new File(chatModel.mTempImageUrl);
                                if (imgFile.exists()) {
                                    GlideHelper.load(holder.context,
                                            "MessagePhoto",
                                            imgFile,
                                            holder.mIvPhotoMsg,
                                            com.cysaro.android.R.drawable.empty_photo_placeholder_s2,
                                            com.cysaro.android.R.drawable.empty_photo_placeholder_s2,
                                            new RoundedCornersTransformation(15,0), null);
                                }

                                if (chatModel.mSending || (chatModel.mPkey != null && chatModel.mPkey.length() != 0)) {
                                    // message is being sent or already sent
                                } else {
                                    holder.mPbLoadingMsg.setVisibility(View.GONE);
                                    holder.mIvPhotoMsg.setOnClickListener(null);
                                    holder.mIvPhotoError.setVisibility(View.VISIBLE);
                                    holder.mIvPhotoError.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // resend photo message
                                            if (mOnItemClickListener != null) {
                                                int position = holder.getLayoutPosition();
                                                mOnItemClickListener.onResendClick(holder.itemView, position);
                                            }
                                        }
                                    });
                                }
                            } else {
                                // The remote photo is drawn with rounded corners of radius 15
                                // pixels and margin 0. Successful delivery hides the spinner and
                                // the overlay and reports the row through onImageMessageLoaded.
                                GlideHelper.load(holder.context,
                                        "MessagePhoto",
                                        mMessage,
                                        holder.mIvPhotoMsg,
                                        com.cysaro.android.R.drawable.empty_photo_placeholder_s2,
                                        com.cysaro.android.R.drawable.empty_photo_placeholder_s2,
                                        new RoundedCornersTransformation(15,0), new RequestListener() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                                holder.mPbLoadingMsg.setVisibility(View.GONE);
                                                holder.mViewDimPhoto.setVisibility(View.GONE);

                                                if (mOnImageLoadListener != null) {
                                                    int position = holder.getLayoutPosition();
                                                    mOnImageLoadListener.onImageMessageLoaded(holder.itemView, position);
                                                }

                                                return false;
                                            }
                                        });
                            }

                            // Photo taps report the whole row view and its current position to
                            // onPhotoClick.
                            holder.mIvPhotoMsg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mOnItemClickListener != null) {
                                        int position = holder.getLayoutPosition();
                                        mOnItemClickListener.onPhotoClick(holder.itemView, position);
                                    }
                                }
                            });

                            holder.mParentFrameLayout_Text.setVisibility(View.GONE);
                            holder.mParentFrameLayout_Photo.setVisibility(View.VISIBLE);
                            holder.mParentFrameLayout_Sticker.setVisibility(View.GONE);
                        } else if (chatModel.mType.equalsIgnoreCase("audio")) {
                            if (canSeeReadFlag && chatModel.mSender == 1) {
                                holder.mIvVoiceReadTick.setVisibility(View.VISIBLE);
                                if (chatModel.mReadFlag) {
                                    holder.mIvVoiceReadTick.setImageDrawable(mContext.getDrawable(com.cysaro.android.R.drawable.ic_purple_tick));
                                } else {
                                    holder.mIvVoiceReadTick.setImageDrawable(mContext.getDrawable(com.cysaro.android.R.drawable.ic_grey_tick));
                                }
                            }

                            // The holder registers itself with the AudioHelper singleton for
                            // download and player callbacks. It then stores the chat those
                            // callbacks compare URLs against and draws the voice bubble for the
                            // current audio state, which also hides the other content frames.
                            AudioHelper.getInstance().addPlayerDelegate(holder);
                            AudioHelper.getInstance().addAudioDownloadDelegate(holder);
                            holder.setChatData(chatModel);
                            holder.setupAudioUI(mContext);

                        } else {
                            holder.mOutgoingContactIconLayout.setVisibility(View.GONE);
                            holder.mIncomingContactIconLayout.setVisibility(View.GONE);

                            holder.mLayout_SuperMsgIncoming_text.setVisibility(View.GONE);
                            holder.mLayout_SuperMsgOutcoming_text.setVisibility(View.GONE);
                            // When msgFunction starts with GetContact, the rest names a drawable:
                            // GetContactFoo looks up ic_foo_square. getIdentifier returns 0 when
                            // no such drawable exists, and then neither icon layout is shown.
                            // Outgoing messages use the outgoing icon and may show the message
                            // tick; incoming messages use the incoming icon.
                            if (!TextUtils.isEmpty(chatModel.msgFunction)) {
                                if (chatModel.msgFunction.startsWith("GetContact")) {
                                    String imgUrl = chatModel.msgFunction.replace("GetContact", "");
                                    int imgResId = mContext.getResources().getIdentifier("ic_" + imgUrl.toLowerCase() + "_square", "drawable", mContext.getPackageName());

                                    if (imgResId > 0) {
                                        ImageView imageView = null;
                                        if (chatModel.mSender == 1) {
                                            holder.mOutgoingContactIconLayout.setVisibility(View.VISIBLE);
                                            imageView = holder.mIvOutgoingContactIcon;
                                            if (canSeeReadFlag && chatModel.mSender == 1) {
                                                holder.mIvMessageUnreadTick.setVisibility(View.VISIBLE);
                                                if (chatModel.mReadFlag) {
                                                    holder.mIvMessageUnreadTick.setImageDrawable(mContext.getDrawable(com.cysaro.android.R.drawable.ic_purple_tick));
                                                } else {
                                                    holder.mIvMessageUnreadTick.setImageDrawable(mContext.getDrawable(com.cysaro.android.R.drawable.ic_grey_tick));
                                                }
                                            }
                                        } else {
                                            holder.mIncomingContactIconLayout.setVisibility(View.VISIBLE);
                                            imageView = holder.mIvIncomingContactIcon;
                                        }

                                        Glide.with(mContext)
                                                .load(imgResId)
                                                .transform(new RoundedCornersTransformation((int) GeneralHelper.convertDp2Px(mContext, 15),0))
                                                .into(imageView);
                                    }
                                } else if (chatModel.msgFunction.equals("JoinDating") || chatModel.msgFunction.equals("InviteDating")) {
                                    // mActivity is read here, so it must be set before a
                                    // JoinDating or InviteDating row is bound. A null mDatingEvent
                                    // leaves the event card hidden. When colorChange is set, both
                                    // backgrounds switch to their red variants.
                                    final DatingEvent mDatingEvent = chatModel.mDatingEvent;
                                    if (mDatingEvent != null) {
                                        holder.mParentLayout_DatingInfo.setVisibility(View.VISIBLE);
                                        if (mDatingEvent.colorChange) {
                                            holder.mParentLayout_DatingInfo.setBackground(mActivity.getResources().getDrawable(com.cysaro.android.R.drawable.bg_dating_chat_red));
                                            holder.mFlEventIcon.setBackground(mActivity.getResources().getDrawable(com.cysaro.android.R.drawable.bg_dating_icon_red));
                                        } else {
                                            holder.mParentLayout_DatingInfo.setBackground(mActivity.getResources().getDrawable(com.cysaro.android.R.drawable.bg_dating_self_right));
                                            holder.mFlEventIcon.setBackground(mActivity.getResources().getDrawable(com.cysaro.android.R.drawable.bg_dating_icon));
                                        }
                                        // setOutlineAmbientShadowColor exists only from API 28, so
                                        // it runs only on later versions, and only when
                                        // colorChange is set.
                                        if (AppGlobal.sdkAndroidVersion > 27 && mDatingEvent.colorChange) {
                                            holder.mParentLayout_DatingInfo.setOutlineAmbientShadowColor(ContextCompat.getColor(mContext, com.cysaro.android.R.color.shadow_red_color));
                                        }

                                        holder.mRyEventTextParent.setVisibility(View.VISIBLE);
                                        if (chatModel.mSender == 1) {
                                            //send
                                            holder.mActionDatingEvent.setVisibility(View.GONE);
                                        } else {
                                            if (chatModel.msgFunction.equals("InviteDating")) {

                                            }
                                        }
                                        // The event icon path goes through AppGlobal.getPhotoUrl.
                                        // Time, description and location are copied straight from
                                        // the event.
                                        Glide.with(mContext).load(AppGlobal.getPhotoUrl(mDatingEvent.eventIcon)).into(holder.mIvDatingEvent);
                                        holder.mTvDatingTime.setText(mDatingEvent.time);
                                        holder.mTvDatingDesc.setText(mDatingEvent.description);
                                        holder.mTvDatingLocation.setText(mDatingEvent.location);
                                        // Both handlers are attached only when the listener exists
                                        // at bind time. The icon button asks for the dating-type
                                        // detail; the card passes its own event to onDatingDetail.
                                        if (mOnItemClickListener != null) {
                                            holder.mBtnEventIcon.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    mOnItemClickListener.onDatingTypeDetail();
                                                }
                                            });
                                            holder.mParentLayout_DatingInfo.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    mOnItemClickListener.onDatingDetail(mDatingEvent);
                                                }
                                            });
                                        }
                                    }
                                }
                            } else {
                                // A plain text message without a msgFunction may carry a
                                // super-message badge on the sender's side.
                                if (chatModel.mIsSuperMsg) {
                                    if (chatModel.mSender == 1) {
                                        holder.mLayout_SuperMsgOutcoming_text.setVisibility(View.VISIBLE);
                                    } else {
                                        holder.mLayout_SuperMsgIncoming_text.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                            // Dating rows put the message and time into the event card, hide all
                            // three content frames and use the send tick. Every other text row
                            // shows mMessage in the text frame with the message tick.
                            if (chatModel.msgFunction.equals("JoinDating") || chatModel.msgFunction.equals("InviteDating")) {
                                holder.mTvEvent_Sub.setText(mMessage);
                                holder.mTvEvent_SendDate.setVisibility(View.VISIBLE);
                                holder.mTvEvent_SendDate.setText(msgTimeText);

                                holder.mParentFrameLayout_Text.setVisibility(View.GONE);
                                holder.mParentFrameLayout_Photo.setVisibility(View.GONE);
                                holder.mParentFrameLayout_Sticker.setVisibility(View.GONE);
                                if (canSeeReadFlag && chatModel.mSender == 1) {
                                    holder.mIvSendUnreadTick.setVisibility(View.VISIBLE);
                                    if (chatModel.mReadFlag) {
                                        holder.mIvSendUnreadTick.setImageDrawable(mContext.getDrawable(com.cysaro.android.R.drawable.ic_purple_tick));
                                    } else {
                                        holder.mIvSendUnreadTick.setImageDrawable(mContext.getDrawable(com.cysaro.android.R.drawable.ic_grey_tick));
                                    }
                                }
                            } else {
                                holder.mTVMessage.setText(mMessage);

                                holder.mParentFrameLayout_Text.setVisibility(View.VISIBLE);
                                holder.mParentFrameLayout_Photo.setVisibility(View.GONE);
                                holder.mParentFrameLayout_Sticker.setVisibility(View.GONE);
                                if (canSeeReadFlag && chatModel.mSender == 1) {
                                    holder.mIvMessageUnreadTick.setVisibility(View.VISIBLE);
                                    if (chatModel.mReadFlag) {
                                        holder.mIvMessageUnreadTick.setImageDrawable(mContext.getDrawable(com.cysaro.android.R.drawable.ic_purple_tick));
                                    } else {
                                        holder.mIvMessageUnreadTick.setImageDrawable(mContext.getDrawable(com.cysaro.android.R.drawable.ic_grey_tick));
                                    }
                                }
                            }

                        }
                        break;
                    }

                    // Type 6 is an underlined action text. The underline is a span on this text
                    // only, so the next setText on a recycled holder drops it.
                    case 6: {
                        holder.mParentFrameLayout_Sticker.setVisibility(View.GONE);
                        holder.mParentFrameLayout_Photo.setVisibility(View.GONE);
                        holder.mParentFrameLayout_Text.setVisibility(View.VISIBLE);
                        holder.mIvPhotoError.setVisibility(View.GONE);

                        holder.mOutgoingContactIconLayout.setVisibility(View.GONE);
                        holder.mIncomingContactIconLayout.setVisibility(View.GONE);

                        holder.mLayout_SuperMsgIncoming_text.setVisibility(View.GONE);
                        holder.mLayout_SuperMsgOutcoming_text.setVisibility(View.GONE);
                        holder.mIvMessageUnreadTick.setVisibility(View.GONE);

                        holder.ryplayAudio.setVisibility(View.GONE);
                        holder.mAlertLayout.setVisibility(View.GONE);
                        holder.mNormalTextMessageLayout.setVisibility(View.VISIBLE);

                        SpannableString spanStr = new SpannableString(mMessage);
                        spanStr.setSpan(new UnderlineSpan(), 0, spanStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        holder.mTVMessage.setText(spanStr);

                        // Returning false leaves every touch event to the TextView's own handling,
                        // including the lift that triggers the action.
                        holder.mTVMessage.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // A tap sends down, move and up events; only the lift acts.
                                if (event.getAction() != MotionEvent.ACTION_UP) {
                                    return false;
                                }
                                // mActionURL must be non-null. It is matched after lowercasing, so
                                // "/Coupon" also opens the coupon flow. Any other value is opened
                                // through an ACTION_VIEW intent, but only if UrlUtil.isValidUrl
                                // accepts it; otherwise the tap does nothing.
                                String upperCaseStr = chatModel.mActionURL.toLowerCase();

                                switch (upperCaseStr) {
                                    case "/coupon":
                                        if (mOnItemClickListener != null) {
                                            mOnItemClickListener.onUnreadCouponClick();
                                        }
                                        break;
                                    default: {
                                        if (UrlUtil.isValidUrl(chatModel.mActionURL)) {

                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(chatModel.mActionURL));
                                            mContext.startActivity(intent);


                                        }
                                    }
                                }

                                return false;
                            }
                        });

                        break;
                    }

                    // Type 2 underlines with the paint flag, which the reset before the switch
                    // clears on the next bind. It reacts to taps through a click listener rather
                    // than a touch listener.
                    case 2: {
                        holder.ryplayAudio.setVisibility(View.GONE);
                        holder.mParentFrameLayout_Sticker.setVisibility(View.GONE);
                        holder.mParentFrameLayout_Photo.setVisibility(View.GONE);
                        holder.mParentFrameLayout_Text.setVisibility(View.VISIBLE);

                        holder.mIvPhotoError.setVisibility(View.GONE);
                        holder.mOutgoingContactIconLayout.setVisibility(View.GONE);
                        holder.mIncomingContactIconLayout.setVisibility(View.GONE);

                        holder.mLayout_SuperMsgIncoming_text.setVisibility(View.GONE);
                        holder.mLayout_SuperMsgOutcoming_text.setVisibility(View.GONE);
                        holder.mIvMessageUnreadTick.setVisibility(View.GONE);
                        holder.mAlertLayout.setVisibility(View.GONE);
                        holder.mNormalTextMessageLayout.setVisibility(View.VISIBLE);

                        holder.mTVMessage.setText(mMessage);
                        holder.mTVMessage.setPaintFlags(holder.mTVMessage.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                        holder.mTVMessage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Paths are matched lowercased. /photo opens UploadPhotoActivity.
                                // /manage/edit stores the current member through
                                // MemberProfileActivity.setTempMemberData, then opens
                                // SelfProfileActivity with the member's random and user keys.
                                // /userbcchat opens UserBCChatActivity with comeFrom "0". Unlisted
                                // paths do nothing.
                                String upperCaseStr = chatModel.mActionURL.toLowerCase();
                                switch (upperCaseStr) {
                                    case "/photo": {
                                        Intent uploadPhotoIntent = new Intent(holder.context, UploadPhotoActivity.class);
                                        holder.context.startActivity(uploadPhotoIntent);
                                        break;
                                    }
                                    case "/manage/edit": {
                                        MemberProfileActivity.setTempMemberData(AppGlobal.mMember());

                                        Intent mEditProfileIntent = new Intent(holder.context, SelfProfileActivity.class);
                                        mEditProfileIntent.putExtra("randomKey", AppGlobal.mMember().mRandomKey);
                                        mEditProfileIntent.putExtra("userKey", AppGlobal.mMember().mPkey);
                                        holder.context.startActivity(mEditProfileIntent);
                                        break;
                                    }
                                    case "/userbcchat": {
                                        Intent intent = new Intent(holder.context, UserBCChatActivity.class);
                                        intent.putExtra("comeFrom", String.valueOf(0));
                                        // The transition override reads mActivity, so mActivity
                                        // must be set for this path. It is called before
                                        // startActivity.
                                        mActivity.overridePendingTransition(com.cysaro.android.R.anim.top_to_bottom, com.cysaro.android.R.anim.bottom_to_top);
                                        holder.context.startActivity(intent);
                                        break;
                                    }
                                }
                            }
                        });
                        break;
                    }

                    // Type 3 swaps the normal text layout for the alert layout. Tapping it opens
                    // PaymentPlanActivity as a popup, passing the other member's name and photo
                    // and an int comeFrom of 4, then plays the dialog animation through mActivity.
                    case 3: {
                        holder.ryplayAudio.setVisibility(View.GONE);
                        holder.mParentFrameLayout_Sticker.setVisibility(View.GONE);
                        holder.mParentFrameLayout_Photo.setVisibility(View.GONE);
                        holder.mParentFrameLayout_Text.setVisibility(View.VISIBLE);

                        holder.mAlertLayout.setVisibility(View.VISIBLE);
                        holder.mNormalTextMessageLayout.setVisibility(View.GONE);
                        holder.mIvPhotoError.setVisibility(View.GONE);
                        holder.mIVAlertIcon.setVisibility(View.VISIBLE);

                        holder.mAlertContentMsg.setText(mMessage);
                        holder.mAlertLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(v.getContext(), PaymentPlanActivity.class);
                                intent.putExtra("isPopup", true);
                                intent.putExtra("username", mUserName);
                                intent.putExtra("userPhoto", mUserPhoto);
                                intent.putExtra("comeFrom", 4);
                                v.getContext().startActivity(intent);
                                AnimationHelper.intentDialogAnimation(mActivity);
                            }
                        });

                        holder.mIVAlertIcon.setImageResource(com.cysaro.android.R.drawable.ic_error_white_24dp);
                        holder.mIVAlertIcon.setColorFilter(ContextCompat.getColor(holder.context, com.cysaro.android.R.color.colorAccent));

                        // The description joins two strings; the second is coloured purple by a
                        // span covering its whole length.
                        SpannableString mStartSpannableString = new SpannableString(mContext.getResources().getString(com.cysaro.android.R.string.chat_msg_not_sent_become_vip_1));
                        Spannable mEndSpannableString = new SpannableString(mContext.getResources().getString(com.cysaro.android.R.string.chat_msg_not_sent_become_vip_2));
                        mEndSpannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, com.cysaro.android.R.color.textColorPurpleLight)), 0, mEndSpannableString.length(), 0);

                        holder.mAlertDesc.setText(mStartSpannableString);
                        holder.mAlertDesc.append(mEndSpannableString);

                        break;
                    }

                    // Type 1 is a locked photo. The alert layout holds the blurred image and an
                    // unlock prompt, and a tap opens the payment screen at most once while
                    // showPayment stays true.
                    case 1: {
                        holder.ryplayAudio.setVisibility(View.GONE);
                        holder.mParentFrameLayout_Sticker.setVisibility(View.GONE);
                        holder.mParentFrameLayout_Photo.setVisibility(View.GONE);
                        holder.mParentFrameLayout_Text.setVisibility(View.VISIBLE);

                        holder.mIvPhotoError.setVisibility(View.GONE);
                        holder.mAlertLayout.setVisibility(View.VISIBLE);
                        holder.mNormalTextMessageLayout.setVisibility(View.GONE);
                        holder.mIVAlertIcon.setVisibility(View.VISIBLE);
                        holder.mAlertContentMsg.setVisibility(View.VISIBLE);

                        // The content text is set only when mMessage is empty.
                        if (TextUtils.isEmpty(mMessage))
                            holder.mAlertContentMsg.setText(mMessage);

                        holder.mIVAlertIcon.setImageResource(com.cysaro.android.R.drawable.ic_open_lock);
                        holder.mAlertDesc.setText(holder.context.getResources().getString(com.cysaro.android.R.string.member_profile_photo_unlock));
                        holder.mAlertLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Checking and setting showPayment before starting the activity
                                // turns later taps on any locked-photo alert into no-ops until a
                                // caller resets the flag.
                                if (!showPayment) {
                                    showPayment = true;
                                    Intent intent = new Intent(v.getContext(), PaymentPlanActivity.class);
                                    intent.putExtra("isPopup", true);
                                    intent.putExtra("username", mUserName);
                                    intent.putExtra("userPhoto", mUserPhoto);
                                    intent.putExtra("comeFrom", 4);
                                    v.getContext().startActivity(intent);
                                    AnimationHelper.intentDialogAnimation(mActivity);
                                }
                            }
                        });
                        // Puts this view on a software layer and sets a blur mask whose radius is
                        // a third of the text size: 42 px text gives a 14 px blur.
                        holder.mAlertContentMsg.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        float textSize = holder.mAlertContentMsg.getTextSize();
                        float radius = textSize / 3;
                        BlurMaskFilter filter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);
                        holder.mAlertContentMsg.getPaint().setMaskFilter(filter);

                        // The lock card, the content text, both alert time labels and the locked
                        // image are hidden; the time goes to mPhotoAlertDateTime instead.
                        holder.cvLockPhoto.setVisibility(View.GONE);
                        holder.mAlertContentMsg.setVisibility(View.GONE);
                        holder.mAlertDateTime.setVisibility(View.GONE);
                        holder.mAlertDateTime2.setVisibility(View.GONE);
                        holder.mPhotoAlertDateTime.setText(msgTimeText);
                        // setText with a resource id loads chat_unlock_photo, replacing the
                        // description set a few lines earlier.
                        holder.mAlertDesc.setText((com.cysaro.android.R.string.chat_unlock_photo));
                        holder.ivLockPhotoMsg.setVisibility(View.GONE);

                        // BlurTransformation(60, 1) blurs with radius 60 and sampling 1, so the
                        // image is not scaled down before blurring.
                        GlideHelper.load(holder.context,
                                "MessagePhoto",
                                mMessage,
                                holder.ivLockPhotoMsg,
                                com.cysaro.android.R.drawable.empty_photo_placeholder_square,
                                com.cysaro.android.R.drawable.empty_photo_placeholder_square,
                                new BlurTransformation(60,1), null);
                        break;
                    }
                }

                // The time is written to every time label whatever layout is showing, so a
                // recycled holder never shows an old time in the visible one.
                holder.mTVDateTime.setText(msgTimeText);
                holder.mTVPhotoDateTIme.setText(msgTimeText);
                holder.mTvStickerTime.setText(msgTimeText);

                holder.mAlertDateTime.setText(msgTimeText);
                holder.mAlertDateTime2.setText(msgTimeText);
                // getLineCount is meaningful only after the text has been laid out, so the check
                // runs in a Runnable posted behind the current layout pass.
                holder.mTVMessage.post(new Runnable() {
                    //If message had only 1 line, we need to add some padding to make it more beautiful. Otherwise, text message and time will stick together
                    @Override
                    public void run() {
                        if (holder.mTVMessage.getLineCount() == 1) {
                            holder.mTVMessage.setPadding(0, 0, (int) mContext.getResources().getDimension(com.cysaro.android.R.dimen._5sdp), 0);
                        }
                    }
                });


                // Applies the same day-header rule as the rejection notice. The header shows for
                // the first entry or the first message of a later day, labelled Today, Yesterday
                // or day/month, and is hidden when either date will not parse.
                try {
                    Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(mDisplayDate);
                    SimpleDateFormat simpleDateNoTime = new SimpleDateFormat("yyyy-MM-dd");

                    boolean bDateGreaterThan = false;
                    if (chatPreviousModel != null) {
                        Date dateFormat = simpleDateNoTime.parse(simpleDateNoTime.format(date1));
                        Date datePrevious = simpleDateNoTime.parse(simpleDateNoTime.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(chatPreviousModel.mDisplayDate)));

                        bDateGreaterThan = dateFormat.after(datePrevious);
                    }


                    if (chatPreviousModel == null || bDateGreaterThan) {
                        Date todayDate = simpleDateNoTime.parse(simpleDateNoTime.format(new Date()));
                        Date yesterdayDate = simpleDateNoTime.parse(simpleDateNoTime.format(new Date(new Date().getTime() - (1000 * 60 * 60 * 24))));
                        Date msgDate = simpleDateNoTime.parse(simpleDateNoTime.format(date1));

                        if (todayDate.equals(msgDate)) {
                            holder.mTVHeaderDate.setText(holder.context.getResources().getString(com.cysaro.android.R.string.general_today));
                        } else if (yesterdayDate.equals(msgDate)) {
                            holder.mTVHeaderDate.setText(holder.context.getResources().getString(com.cysaro.android.R.string.general_yesterday));
                        } else {
                            SimpleDateFormat simpleDateFormat;
                            simpleDateFormat = new SimpleDateFormat("dd/MM", Locale.getDefault());
                            holder.mTVHeaderDate.setText(simpleDateFormat.format(date1));
                        }

                        holder.mTVHeaderDate.setVisibility(View.VISIBLE);
                    } else {
                        holder.mTVHeaderDate.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    holder.mTVHeaderDate.setVisibility(View.GONE);
                    e.printStackTrace();
                }

                // Consecutive messages with the same mSender form a group. The top margin is 15 px
                // either way, but only the first message of a group shows an avatar. Later ones
                // use INVISIBLE, which keeps the avatar's space so the bubbles stay aligned. For
                // incoming, incoming, outgoing, the second incoming hides its avatar and the
                // outgoing shows its own.
                boolean sameTypeMsg = false;
                if (chatPreviousModel != null) {
                    sameTypeMsg = chatPreviousModel.mSender == chatModel.mSender;
                }

                // A new LayoutParams object replaces whatever a recycled holder had.
                if (chatPreviousModel == null || !sameTypeMsg) {
                    LinearLayout.LayoutParams buttonlayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    buttonlayoutParam.setMargins(0, 15, 0, 0);
                    holder.mMsgParentLayout.setLayoutParams(buttonlayoutParam);
                } else {
                    LinearLayout.LayoutParams buttonlayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    buttonlayoutParam.setMargins(0, 15, 0, 0);
                    holder.mMsgParentLayout.setLayoutParams(buttonlayoutParam);
                }

                if (chatPreviousModel == null || !sameTypeMsg) {
                    holder.mIVProfilePicSelf.setVisibility(View.VISIBLE);
                    holder.mIVProfilePic.setVisibility(View.VISIBLE);

                } else {
                    holder.mIVProfilePicSelf.setVisibility(View.INVISIBLE);
                    holder.mIVProfilePic.setVisibility(View.INVISIBLE);
                }

                // For this user's messages, the self avatar shows the member's own photo, loaded
                // only when mUserPhoto is non-empty, and the other avatar is hidden. Bubbles get
                // white backgrounds, right gravity and a _59sdp left inset. Sticker rows skip the
                // background change.
                if (chatModel.mSender == 1) {
                    if (mUserPhoto != null && !mUserPhoto.isEmpty()) {
                        GlideHelper.load(holder.context, holder, AppGlobal.mMember().getPhotoS2(), holder.mIVProfilePicSelf,
                                GeneralHelper.getEmptyCircleProfileResInv(), GeneralHelper.getEmptyCircleProfileResInv(),
                                new CircleCrop());
                        holder.mIVProfilePic.setVisibility(View.INVISIBLE);
                    }

                    Drawable iDrawable = ContextCompat.getDrawable(mContext, com.cysaro.android.R.drawable.bg_chat_white);
                    Drawable iDrawableEvent = ContextCompat.getDrawable(mContext, com.cysaro.android.R.drawable.bg_chat_white);
                    Drawable iDrawablePhoto = ContextCompat.getDrawable(mContext, com.cysaro.android.R.drawable.chat_msg_photo_in);

                    float my_padding_left_right = mContext.getResources().getDimension(com.cysaro.android.R.dimen.Value_10dp);
                    if (!chatModel.mType.equalsIgnoreCase("sticker")) {
                        holder.mFlTextDatingEvent.setBackground(iDrawableEvent);
                        holder.mParentFrameLayout_Text.setBackground(iDrawable);
                        holder.mParentFrameLayout_Photo.setBackground(iDrawablePhoto);
                    }

                    holder.mRyMainTextParent.setPadding((int) mContext.getResources().getDimension(com.cysaro.android.R.dimen._59sdp), 0, 0, 0);
                    holder.mRyEventTextParent.setPadding((int) mContext.getResources().getDimension(com.cysaro.android.R.dimen._59sdp), 0, 0, 0);

                    holder.mParentLayout.setGravity(Gravity.RIGHT);
                    holder.mMsgParentLayout.setGravity(Gravity.RIGHT);
                    holder.mMsgParentLayout2.setGravity(Gravity.RIGHT);
                    holder.mActionDatingEvent.setGravity(Gravity.CENTER);

                    holder.mTVMessage.setTextColor(ContextCompat.getColor(holder.context, com.cysaro.android.R.color.black_color));

                    holder.mIvNonSentIcon.setVisibility(View.GONE);

                } else {
                    // For incoming messages, the other member's photo goes into the left avatar
                    // and the self avatar is hidden. Bubbles turn purple, lean left and get a
                    // _59sdp right inset.
                    if (mUserPhoto != null && !mUserPhoto.isEmpty()) {
                        GlideHelper.load(holder.context, holder, AppGlobal.getPhotoUrl(mUserPhoto), holder.mIVProfilePic,
                                GeneralHelper.getEmptyCircleProfileResInv(), GeneralHelper.getEmptyCircleProfileResInv(),
                                new CircleCrop());
                        holder.mIVProfilePicSelf.setVisibility(View.INVISIBLE);
                    }

                    Drawable iDrawable = ContextCompat.getDrawable(mContext, com.cysaro.android.R.drawable.bg_chat_purple);
                    Drawable iDrawableEvent = ContextCompat.getDrawable(mContext, com.cysaro.android.R.drawable.bg_chat_purple);
                    Drawable iDrawablePhoto = ContextCompat.getDrawable(mContext, com.cysaro.android.R.drawable.chat_msg_bubble_photo);

                    holder.mFlTextDatingEvent.setBackground(iDrawableEvent);
                    holder.mParentFrameLayout_Text.setBackground(iDrawable);
                    holder.mParentFrameLayout_Photo.setBackground(iDrawablePhoto);

                    holder.mTVMessage.setTextColor(ContextCompat.getColor(holder.context, com.cysaro.android.R.color.black_color));

                    holder.mRyMainTextParent.setPadding(0, 0, (int) mContext.getResources().getDimension(com.cysaro.android.R.dimen._59sdp), 0);
                    holder.mRyEventTextParent.setPadding(0, 0, (int) mContext.getResources().getDimension(com.cysaro.android.R.dimen._59sdp), 0);

                    holder.mParentLayout.setGravity(Gravity.LEFT);
                    holder.mMsgParentLayout.setGravity(Gravity.LEFT);
                    holder.mMsgParentLayout2.setGravity(Gravity.LEFT);
                    holder.mActionDatingEvent.setGravity(Gravity.LEFT);

                    holder.mIvNonSentIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Returns true only when three checks agree: new URL does not throw, URLUtil.isValidUrl
     * accepts the string, and Patterns.WEB_URL matches the whole string. A bare word with no
     * scheme makes new URL throw MalformedURLException, so it gives false.
     */
    public static boolean IsValidUrl(String urlStr) {
        boolean bErrorException = false;
        try {
            URL url = new URL(urlStr);
            if (URLUtil.isValidUrl(urlStr) && Patterns.WEB_URL.matcher(urlStr).matches()) {
                bErrorException = true;
            }
        } catch (MalformedURLException e) {
        }


        return bErrorException;
    }

    /**
     * Counts null load-row entries too, so the spinner row takes up a position.
     */
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Every row type uses this holder. Besides the views, it keeps per-row audio state: the bound
     * Chat, the download spinner animations and a retry counter. It implements both AudioHelper
     * delegate interfaces so the singleton can report downloads and playback directly to it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements AudioHelper.AudioDownloadDelegate, AudioHelper.AudioPlayerDelegate {
        /**
         * Number of delayed re-downloads tried after failures other than reason 2, before the
         * holder gives up.
         */
        final private int MAX_DOWNLOAD_COUNT = 5;
        private final Context context;
        /**
         * Stays -1 until the accept or reject button records 1 or 2.
         */
        public int optionIndex = -1;

        private LinearLayout mParentLayout;
        public TextView mTVHeaderDate;

        private RelativeLayout mParentLayout_DatingInfo;
        private RelativeLayout mRyEventTextParent;
        private FrameLayout mFlTextDatingEvent;
        private RelativeLayout mActionDatingEvent;
        private ImageView mIvDatingEvent;
        private FrameLayout mFlEventIcon;
        private RelativeLayout mBtnEventIcon;
        private ImageView mImgReject;
        private ImageView mImgAccept;
        private TextView mTvDatingTime;
        private TextView mTvDatingDesc;
        private TextView mTvEvent_Sub;
        private TextView mTvEvent_SendDate;
        private TextView mTvDatingLocation;

        public RelativeLayout mRyMainTextParent;
        private LinearLayout mMsgParentLayout;
        private LinearLayout mMsgParentLayout2;
        private ImageView mIVProfilePic;
        private ImageView mIVProfilePicSelf;

        private TextView tvUnreadReminder;
        private RelativeLayout ryUnreadReminder;

        private FrameLayout mParentFrameLayout_Photo;
        public ImageView mIvPhotoMsg;
        public View mViewDimPhoto;
        public ProgressBar mPbLoadingMsg;
        public TextView mTVPhotoDateTIme;
        public ImageView mIvPhotoError;

        private FrameLayout mParentFrameLayout_Text;
        public RelativeLayout mNormalTextMessageLayout;
        public TextView mTVMessage;
        public TextView mTVDateTime;

        private RelativeLayout mIncomingContactIconLayout;
        private ImageView mIvIncomingContactIcon;
        private RelativeLayout mOutgoingContactIconLayout;
        private ImageView mIvOutgoingContactIcon;

        private ViewGroup mLayout_SuperMsgIncoming_text;
        private ViewGroup mLayout_SuperMsgOutcoming_text;
        private ViewGroup mLayout_SuperMsgIncoming_sticker;
        private ViewGroup mLayout_SuperMsgOutcoming_sticker;


        private RelativeLayout mAlertLayout;
        private ImageView mIVAlertIcon;
        private TextView mAlertContentMsg;
        private TextView mAlertDesc;
        private TextView mAlertDateTime;
        private TextView mAlertDateTime2;
        private TextView mPhotoAlertDateTime;
        public ImageView mIvNonSentIcon;

        public FrameLayout mParentFrameLayout_Sticker;
        public ImageView mIvStickerMsg;
        public ProgressBar mPbStickerLoadingMsg;
        public TextView mTvStickerTime;
        public CardView cvLockPhoto;
        public ImageView ivLockPhotoMsg;
        public RelativeLayout llLockMsg;
        public RelativeLayout rlAlertContent;
        private ImageView mIvSendUnreadTick;
        private ImageView mIvMessageUnreadTick;
        private ImageView mIvPhotoUnreadTick;
        private ImageView mIvStickerUnreadTick;

        private RelativeLayout ryplayAudio;
        private RelativeLayout cvVoice;
        private ImageView btnDownload, btnDownloading;
        private ImageView btnimgPlay, btnimgPause;
        private TextView txtDuration, txtTime;
        private SeekBar seekBar;

        private ImageView seekBar_downloading_bg, seekBar_downloading_bar_1, seekBar_downloading_bar_2;
        private FrameLayout fyseekbar_downloading;

        private RelativeLayout rlActionClick;
        private RelativeLayout rlActionRemove;
        private ImageView mIvVoiceReadTick;

        /**
         * Its mMessage is the audio URL checked in every AudioHelper callback. It must be set
         * before any callback arrives, because the callbacks dereference it.
         */
        private Chat mchat;
        /**
         * Created the first time the downloading state is drawn, and reset to null when another
         * state is drawn. A non-null value means the download sweep is already running.
         */
        private ValueAnimator animator;
        private RotateAnimation rotate;
        /**
         * Counts delayed re-download attempts. It goes back to 0 after the holder gives up on a
         * URL.
         */
        private int tryToDownloadVoiceCount;
        /**
         * Non-null only while a retry is scheduled, so further failures during that second do not
         * queue extra retries.
         */
        private Handler mHandler;
        private TextView tvHiddenMessage;
        public AppCompatActivity mActivity;

        AudioHelper mAudioHelper;
        private boolean misPrepare = false;

        /**
         * Looks up every view id the full message layout may contain. In other layouts the missing
         * ids leave fields null, and the null checks in initWithAudioHolder let this constructor
         * run for every holder type.
         */
        public ViewHolder(View view) {
            super(view);
            context = itemView.getContext();
            mParentLayout = view.findViewById(com.cysaro.android.R.id.bubble_layout_parent);
            mTVHeaderDate = view.findViewById(com.cysaro.android.R.id.tvDate);

            mParentLayout_DatingInfo = view.findViewById(com.cysaro.android.R.id.parent_layout_dating_info);
            mRyEventTextParent = view.findViewById(com.cysaro.android.R.id.ry_event_text_parent);
            mFlTextDatingEvent = view.findViewById(com.cysaro.android.R.id.fl_text_dating_event);
            mActionDatingEvent = view.findViewById(com.cysaro.android.R.id.action_DatingEvent);
            mIvDatingEvent = view.findViewById(com.cysaro.android.R.id.ivDatingEvent);
            mFlEventIcon = view.findViewById(com.cysaro.android.R.id.flEventIcon);
            mBtnEventIcon = view.findViewById(com.cysaro.android.R.id.btnEventIcon);
            mImgReject = view.findViewById(com.cysaro.android.R.id.img_reject);
            mImgAccept = view.findViewById(com.cysaro.android.R.id.img_accept);
            mTvDatingTime = view.findViewById(com.cysaro.android.R.id.tvDatingTime);
            mTvDatingDesc = view.findViewById(com.cysaro.android.R.id.tvDatingDesc);
            mTvEvent_Sub = view.findViewById(com.cysaro.android.R.id.tvEvent_Sub);
            mTvEvent_SendDate = view.findViewById(com.cysaro.android.R.id.tvEvent_SendDate);
            mTvDatingLocation = view.findViewById(com.cysaro.android.R.id.tvDatingLocation);

            mRyMainTextParent = view.findViewById(com.cysaro.android.R.id.ry_main_text_parent);
            mMsgParentLayout = view.findViewById(com.cysaro.android.R.id.msg_layout_parent);
            mMsgParentLayout2 = view.findViewById(com.cysaro.android.R.id.msg_layout_parent_2);
            mIVProfilePic = view.findViewById(com.cysaro.android.R.id.profilePicImage);
            mIVProfilePicSelf = view.findViewById(com.cysaro.android.R.id.profilePicImageSelf);
            tvUnreadReminder = view.findViewById(com.cysaro.android.R.id.tv_unread_reminder);
            ryUnreadReminder = view.findViewById(com.cysaro.android.R.id.ry_unread_reminder);

            mParentFrameLayout_Photo = view.findViewById(com.cysaro.android.R.id.frame_layout_parent_photo);
            mIvPhotoMsg = view.findViewById(com.cysaro.android.R.id.ivPhotoMsg);
            mViewDimPhoto = view.findViewById(com.cysaro.android.R.id.viewDimPhoto);
            mPbLoadingMsg = view.findViewById(com.cysaro.android.R.id.pbLoadingMsg);
            mTVPhotoDateTIme = view.findViewById(com.cysaro.android.R.id.tvPhotoTime);
            mIvPhotoError = view.findViewById(com.cysaro.android.R.id.ivPhotoError);

            mParentFrameLayout_Text = view.findViewById(com.cysaro.android.R.id.frame_layout_parent_text);
            mNormalTextMessageLayout = view.findViewById(com.cysaro.android.R.id.normal_msg_layout);
            mTVMessage = view.findViewById(com.cysaro.android.R.id.tvMessage);
            mTVDateTime = view.findViewById(com.cysaro.android.R.id.tvDateTime);

            mIncomingContactIconLayout = view.findViewById(com.cysaro.android.R.id.incoming_contactIcon_layout);
            mIvIncomingContactIcon = view.findViewById(com.cysaro.android.R.id.ivIncomingContactIcon);
            mOutgoingContactIconLayout = view.findViewById(com.cysaro.android.R.id.outgoing_contactIcon_layout);
            mIvOutgoingContactIcon = view.findViewById(com.cysaro.android.R.id.ivOutgoingContactIcon);

            mLayout_SuperMsgIncoming_text = view.findViewById(com.cysaro.android.R.id.layout_superMessageIncoming_text);
            mLayout_SuperMsgOutcoming_text = view.findViewById(com.cysaro.android.R.id.layout_superMessageOutcoming_text);
            mLayout_SuperMsgIncoming_sticker = view.findViewById(com.cysaro.android.R.id.layout_superMessageIncoming_sticker);
            mLayout_SuperMsgOutcoming_sticker = view.findViewById(com.cysaro.android.R.id.layout_superMessageOutcoming_sticker);

            mAlertLayout = view.findViewById(com.cysaro.android.R.id.alert_layout);
            mIVAlertIcon = view.findViewById(com.cysaro.android.R.id.ivAlertIcon);
            mAlertContentMsg = view.findViewById(com.cysaro.android.R.id.tvAlertContentMsg);
            mAlertDesc = view.findViewById(com.cysaro.android.R.id.tvAlertDesc);
            mAlertDateTime = view.findViewById(com.cysaro.android.R.id.tvAlertDateTime);
            mAlertDateTime2 = view.findViewById(com.cysaro.android.R.id.tvAlertDateTime2);
            mPhotoAlertDateTime = view.findViewById(com.cysaro.android.R.id.tvPhotoAlertDateTime);
            mIvNonSentIcon = view.findViewById(com.cysaro.android.R.id.ivNonSendIcon);

            mParentFrameLayout_Sticker = view.findViewById(com.cysaro.android.R.id.frame_layout_parent_sticker);
            mIvStickerMsg = view.findViewById(com.cysaro.android.R.id.ivStickerMsg);
            mPbStickerLoadingMsg = view.findViewById(com.cysaro.android.R.id.pbStickerLoadingMsg);
            mTvStickerTime = view.findViewById(com.cysaro.android.R.id.tvStickerTime);
            cvLockPhoto = view.findViewById(com.cysaro.android.R.id.cvLockPhoto);
            ivLockPhotoMsg = view.findViewById(com.cysaro.android.R.id.ivLockPhotoMsg);
            llLockMsg = view.findViewById(com.cysaro.android.R.id.llLockMsg);
            rlAlertContent = view.findViewById(com.cysaro.android.R.id.rlAlertContent);

            mIvSendUnreadTick = view.findViewById(com.cysaro.android.R.id.ivSendUnreadTick);
            mIvMessageUnreadTick = view.findViewById(com.cysaro.android.R.id.ivMessageUnreadTick);
            mIvPhotoUnreadTick = view.findViewById(com.cysaro.android.R.id.ivPhotoUnreadTick);
            mIvStickerUnreadTick = view.findViewById(com.cysaro.android.R.id.ivStickerUnreadTick);
            //play audio
            ryplayAudio = view.findViewById(R.id.ryplayAudio);
            cvVoice = view.findViewById(R.id.cv_voice);
            btnDownload = view.findViewById(R.id.imgDownload);
            btnDownloading = view.findViewById(R.id.imgDownloading);
            btnimgPlay = view.findViewById(R.id.imgPlay);
            btnimgPause = view.findViewById(R.id.imgPause);
            txtDuration = view.findViewById(R.id.txtDuration);
            txtTime = view.findViewById(R.id.txtTime);
            seekBar = view.findViewById(R.id.seekBar_lum);
            seekBar_downloading_bg = view.findViewById(R.id.seekBar_downloading_bg);
            seekBar_downloading_bar_1 = view.findViewById(R.id.seekBar_downloading_bar_1);
            seekBar_downloading_bar_2 = view.findViewById(R.id.seekBar_downloading_bar_2);
            fyseekbar_downloading = view.findViewById(R.id.fyseekbar_downloading);
            rlActionClick = view.findViewById(R.id.rlActionClick);
            rlActionRemove = view.findViewById(R.id.rlActionRemove);
            mIvVoiceReadTick = view.findViewById(R.id.ivVoiceReadTick);



            initWithAudioHolder(context);
        }

        /**
         * Parses yyyy-MM-dd HH:mm:ss. DateFormat.parse(String) ignores trailing text, so a value
         * with milliseconds parses and the milliseconds are dropped. On ParseException the current
         * time is returned instead.
         */
        private Date parseDate(String date){
            SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d1 = new Date();
            try {
                d1 = inputDateFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return d1;
        }

        /**
         * Stores chat.targetTime as now plus remainderTime. With time remaining, progress is 100
         * minus the share of the create-to-send span still left. That value is then remapped: 0–40
         * becomes 0–60, 40–70 becomes 60–90, and 70–100 becomes 90–100. With no time remaining,
         * progress stays at 100.
         */
        private void calculateProgress(Chat chat, Delegate delegate) {
            Date createDate = parseDate(chat.createdDate);
            Date sendDate = parseDate(chat.sendDate);

            Date now = new Date(System.currentTimeMillis());
            chat.targetTime = now.getTime() + chat.remainderTime;

            double progress = 100;
            if (chat.targetTime > now.getTime()) {
                // Example: remainderTime 30 over a span of 100 gives 70, which becomes 90.
                // Remainder 10 gives 90, which becomes 20/3 + 90 ≈ 96.7. If sendDate equals
                // createDate, the float division gives infinity and progress ends at negative
                // infinity.
                progress = 100 - (float) chat.remainderTime / (float) (sendDate.getTime() - createDate.getTime()) * 100f;
                if(progress <= 40) {
                    progress *= 1.5;
                } else if(progress > 40 && progress <= 70) {
                    progress += 60 - 40;
                } else {
                    progress -= 70;
                    progress /= 3;
                    progress += 90;
                }
            }

            double finalProgress = progress;
            // itemView's context must be an Activity. The delegate call is posted to its UI thread
            // and fires only when progress floors to 100 or more, which with a positive span means
            // remainderTime is zero or negative.
            Activity activity = (Activity) itemView.getContext();
            activity.runOnUiThread(() -> {
                if (Math.floor(finalProgress) >= 100) {
                    if (delegate != null) {
                        delegate.onTime(getAdapterPosition());
                    }
                }
            });
        }

        /**
         * Called on every bind, so the audio callbacks and the play, pause and download buttons
         * always act on the message this holder currently shows.
         */
        public void setChatData(Chat mChat) {
            this.mchat = mChat;
        }

        /**
         * AudioHelper reports on any URL, so each callback first checks, ignoring case, that the
         * URL is this holder's message. This keeps a recycled holder from drawing another row's
         * state.
         */
        @Override
        public void didAudioDownloadStart(String url) {
            if (!url.equalsIgnoreCase(mchat.mMessage)) {
                return;
            }
            setupAudioUI(context);
        }

        @Override
        public void didAudioDownloadInProgress(String url, float progress) {

        }

        /**
         * When a download finishes, the holder stops the spinner animations, starts playback at
         * once and redraws. The block runs on the UI thread of a context that must be a
         * ChatDetailActivity. Any exception, including from a null rotate or animator, ends the
         * block, so playback and redraw happen only when both animations exist.
         */
        @Override
        public void didAudioDownloadEnd(String url) {
            if (!url.equalsIgnoreCase(mchat.mMessage)) {
                return;
            }
            ((ChatDetailActivity) context).runOnUiThread(() -> {
                try {
                    rotate.cancel();
                    rotate.reset();
                    animator.cancel();
                    AudioHelper.getInstance().playAudio(context, url);
                    setupAudioUI(context);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
        }

        /**
         * The listeners read mchat when tapped rather than when set, so they follow whichever chat
         * the holder is bound to later.
         */
        public void initWithAudioHolder(Context context) {
            if (rlActionRemove != null)
                rlActionRemove.setOnClickListener(v -> {
                    Log.e("ChungTest", "rlActionRemove:");
                });

            if (btnimgPlay != null)
                btnimgPlay.setOnClickListener(v -> {
                    AudioHelper.getInstance().playAudio(context, mchat.mMessage);
                });

            if (btnimgPause != null)
                btnimgPause.setOnClickListener(v -> {
                    AudioHelper.getInstance().pauseAudio(mchat.mMessage);
                });

            if (btnDownload != null)
                btnDownload.setOnClickListener(v -> {
                    AudioHelper.getInstance().downloadAudio(context, mchat.mMessage);
                });

            if (seekBar != null)
                seekBar.setOnClickListener(null);

            // A tap anywhere on the voice card is passed to whichever button is visible, checking
            // play, then pause, then download.
            if (cvVoice != null)
                cvVoice.setOnClickListener(v -> {
                    Log.e("ChungTest", "rlActionClick:");
                    if (btnimgPlay.getVisibility() == View.VISIBLE) {
                        btnimgPlay.performClick();
                    } else if (btnimgPause.getVisibility() == View.VISIBLE) {
                        btnimgPause.performClick();
                    } else if (btnDownload.getVisibility() == View.VISIBLE) {
                        btnDownload.performClick();
                    }
                });
        }

        /**
         * Draws the voice bubble from the state AudioHelper reports for this URL. It hides every
         * other content frame, picks the sender's card background and sets the duration and time
         * text. mAudioDuration must be a numeric string for Integer.valueOf.
         */
        public void setupAudioUI(Context context) {
            String mMessage = mchat.mMessage;
            int state = AudioHelper.getInstance().getAudioState(context, mMessage);
            mParentFrameLayout_Text.setVisibility(View.GONE);
            mParentFrameLayout_Photo.setVisibility(View.GONE);
            mParentFrameLayout_Sticker.setVisibility(View.GONE);
            mOutgoingContactIconLayout.setVisibility(View.GONE);
            mIncomingContactIconLayout.setVisibility(View.GONE);
            mLayout_SuperMsgIncoming_text.setVisibility(View.GONE);
            mLayout_SuperMsgOutcoming_text.setVisibility(View.GONE);
            ryplayAudio.setVisibility(View.VISIBLE);
            if (mchat.mSender == 1) {
                cvVoice.setBackground(context.getResources().getDrawable(R.drawable.bg_mcvoiceself));
                txtTime.setTextColor(context.getResources().getColor(R.color.black_color));
            } else {
                cvVoice.setBackground(context.getResources().getDrawable(R.drawable.bg_mcvoicesend));
                txtTime.setTextColor(context.getResources().getColor(R.color.black_color));
            }

            // A paused clip that is not playing and has a played position over 1 ms shows that
            // position. Otherwise the stored full duration is shown. A clip paused at 75,000 ms
            // shows 75 s, which is "01:15".
            if (!AudioHelper.getInstance().isAudioPlaying(mchat.mMessage) && AudioHelper.getInstance().isAudioPlayedPause(mchat.mMessage) > 1) {
                setDurationText(convertTime(AudioHelper.getInstance().isAudioPlayedPause(mchat.mMessage) / 1000));
            } else {
                setDurationText(convertTime(Integer.valueOf(mchat.mAudioDuration)));
            }
            txtTime.setText(mchat.msgTimeText);
            // state 1: download button, 2: downloading, 3: pause button, 4: play button
            if (state == 1 || state == 3 || state == 4) {

                // For play and pause, the seek bar gets the file's length as its maximum and the
                // played position as progress. The download state starts from 0.
                if (state != 1) {
                    seekBar.setMax(AudioHelper.getInstance().getAudioFileDuration(context, mchat.mMessage));
                    seekBar.setProgress(AudioHelper.getInstance().isAudioPlayedPause(mchat.mMessage));
                } else {
                    seekBar.setProgress(0);
                }

                fyseekbar_downloading.setVisibility(View.GONE);
                seekBar.setVisibility(View.VISIBLE);
                seekBar_downloading_bg.setVisibility(View.GONE);
                seekBar_downloading_bar_1.setVisibility(View.GONE);
                seekBar_downloading_bar_2.setVisibility(View.GONE);
                btnDownloading.setVisibility(View.GONE);
                btnDownloading.clearAnimation();
                // Clearing the animator means the next time the downloading state is drawn, a
                // fresh sweep and rotation are built and started.
                animator = null;

                btnDownload.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
                btnimgPlay.setVisibility(state == 4 ? View.VISIBLE : View.GONE);
                btnimgPause.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
            } else if (state == 2) {
                fyseekbar_downloading.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.INVISIBLE);
                seekBar_downloading_bg.setVisibility(View.VISIBLE);
                seekBar_downloading_bar_1.setVisibility(View.VISIBLE);
                seekBar_downloading_bar_2.setVisibility(View.VISIBLE);
                btnDownloading.setVisibility(View.VISIBLE);
                btnDownload.setVisibility(View.GONE);
                btnimgPlay.setVisibility(View.GONE);
                btnimgPause.setVisibility(View.GONE);
                // Built only once per downloading spell. It runs an endless 1.5 s linear rotation
                // on the downloading icon and an endless 1.5 s sweep driving the two bars.
                if (animator == null) {
                    animator = ValueAnimator.ofFloat(0f, 1f);
                    rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate.setDuration(1500L);
                    rotate.setInterpolator(new LinearInterpolator());
                    rotate.setRepeatCount(Animation.INFINITE);

                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.setDuration(1500L);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                            // The two bars sit one width apart: bar 1 moves from 0 to width while
                            // bar 2 moves from -width to 0. With width 200 and value 0.25, bar 1
                            // is at 50 and bar 2 at -150, giving a sweep with no gap.
                            float animatedValue = (float) animation.getAnimatedValue();
                            int width = seekBar_downloading_bg.getWidth();
                            seekBar_downloading_bar_1.setTranslationX(animatedValue * width);
                            seekBar_downloading_bar_2.setTranslationX(animatedValue * width - width);
                        }
                    });
                    animator.start();
                    btnDownloading.startAnimation(rotate);
                }
            }
        }

        /**
         * Skips holders whose layout has no duration label.
         */
        public void setDurationText(String duration) {
            if (txtDuration != null) {
                txtDuration.setText(duration);
            }
        }

        /**
         * Reason 2 cancels the connection with no retry. Any other reason schedules one
         * re-download a second later on the main looper, unless a retry is already pending.
         */
        @Override
        public void didAudioDownloadFail(String url, int reason) {
            if (!url.equalsIgnoreCase(mchat.mMessage)) {
                return;
            }
            AudioHelper.getInstance();
            if (reason == 2) {
                AudioHelper.getInstance().cancelConnection(url);
            } else {
                if (mHandler == null) {
                    mHandler = new Handler(Looper.getMainLooper());
                    mHandler.postDelayed(() -> {
                        // Counts 0 to 4 each trigger a download and an increment, so at most five
                        // retries run. The failure after the fifth finds the count at 5, cancels
                        // the connection, redraws and resets the count. Clearing mHandler lets the
                        // next failure schedule again.
                        if (tryToDownloadVoiceCount < MAX_DOWNLOAD_COUNT) {
                            AudioHelper.getInstance().downloadAudio(context, url);
                            tryToDownloadVoiceCount++;
                        } else {
                            AudioHelper.getInstance().cancelConnection(url);
                            setupAudioUI(context);
                            tryToDownloadVoiceCount = 0;
                        }
                        mHandler = null;
                    }, 1000);
                }
            }
        }

        @Override
        public void didAudioPlayerPlay(String url) {
            if (!url.equalsIgnoreCase(mchat.mMessage)) {
                return;
            }
            setupAudioUI(context);
        }


        /**
         * Progress may arrive off the UI thread, so the seek bar and label are updated through
         * runOnUiThread on a context that must be an Activity. Progress is in milliseconds: 61,500
         * becomes 61 s, shown as "01:01".
         */
        @Override
        public void didAudioPlayerInProgress(String url, int progress, int maxLength) {
            if (!url.equalsIgnoreCase(mchat.mMessage)) {
                return;
            }

            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    seekBar.setProgress(progress);
                    txtDuration.setText(convertTime(progress / 1000));
                }
            });
        }

        /**
         * A null URL passes the check, so a pause reported without a URL redraws every registered
         * holder.
         */
        @Override
        public void didAudioPlayerPause(String url) {
            if (url != null && !url.equalsIgnoreCase(mchat.mMessage)) {
                return;
            }
            setupAudioUI(context);
        }

        /**
         * Resets the bar and label before redrawing, so a stopped clip starts again from 0.
         */
        @Override
        public void didAudioPlayerStop(String url) {
            if (!url.equalsIgnoreCase(mchat.mMessage)) {
                return;
            }
            seekBar.setProgress(0);
            txtDuration.setText(convertTime(0));
            setupAudioUI(context);
        }

        /**
         * On a player error the label goes back to the full stored duration before the redraw.
         */
        @Override
        public void didAudioPlayerError(String url, int reason) {
            if (!url.equalsIgnoreCase(mchat.mMessage)) {
                return;
            }
            seekBar.setProgress(0);
            txtDuration.setText(convertTime(Integer.valueOf(mchat.mAudioDuration)));
            setupAudioUI(context);
        }
    }

    /**
     * Formats seconds as mm:ss with minutes taken modulo 60, so hours are dropped: 3725 seconds
     * gives "02:05".
     */
    private static String convertTime(long seconds) {
        long second = seconds % 60;
        long minute = (seconds / 60) % 60;
        return String.format("%02d:%02d", minute, second);
    }

    /**
     * Holder for the load-more row. Of its own views, only the progress bar is bound.
     */
    public static class ProgressViewHolder extends ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(com.cysaro.android.R.id.pbLoadMore);
        }
    }


    /**
     * Holder for the dating reply card. Only the first two option views and their icons, plus the
     * progress layout, are looked up; the remaining fields stay null.
     */
    public static class ContactReplyViewHolder extends ViewHolder {
        private LinearLayout viewOption1;
        private ImageView ivOption1;
        private LinearLayout viewOption2;
        private ImageView ivOption2;

        private LinearLayout viewOption3;
        private ImageView ivOption3;

        private TextView tvTitle;
        private TextView tvOption1;
        private TextView tvOption2;
        private TextView tvOption3;

        private RelativeLayout progressLayout;

        public ContactReplyViewHolder(View v) {
            super(v);

            viewOption1 = v.findViewById(com.cysaro.android.R.id.viewDatingReplyOption1);
            ivOption1 = v.findViewById(com.cysaro.android.R.id.ivDatingReplyOption1);
            viewOption2 = v.findViewById(com.cysaro.android.R.id.viewDatingReplyOption2);
            ivOption2 = v.findViewById(com.cysaro.android.R.id.ivDatingReplyOption2);

            progressLayout = v.findViewById(com.cysaro.android.R.id.progressLayout);


        }
    }

    /**
     * Holder for the photo-verification rejection notice. Its two buttons open photo verification
     * and the contact screen.
     */
    public static class AdminPvRejctViewHolder extends ViewHolder {
        public RelativeLayout rlRePv;
        public RelativeLayout rlContact;

        public AdminPvRejctViewHolder(View v) {
            super(v);
            rlRePv = v.findViewById(com.cysaro.android.R.id.rlRePv);
            rlContact = v.findViewById(R.id.rlContact);
        }
    }
}
