/*
 * Hosts a two-tab screen: a selector strip above a ViewPager whose two pages are blog listing
 * fragments, the first built with the key passed to newInstance and the second with the current
 * member's random key. Arguments are read and the tabs, pages and adapter are built in
 * onCreateView. Tapping a tab moves the pager, and swiping the pager moves the selector by a
 * fractional position. When a page is selected, it is told willBeDisplayed and every other page
 * willBeHidden. willBeDisplayed and refresh are forwarded to whichever page is current.
 */
package com.cysaro.android.content.activity.blog;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cysaro.android.R;
import com.cysaro.android.content.activity.base.BaseFragment;
import et.android.library.customview.SelectorView.SelectorContentView;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.request.DatingEventRequest;

import java.util.ArrayList;

public class BlogSecondTabViewContainerFragment extends BaseFragment
{
    private int index;
    private String userKey;
    private ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();
    private FragmentPagerAdapter mPagerAdapter;

    public ViewPager mViewPager;
    SelectorContentView mTabLayout;
    private LinearLayout progress_layout;
    private DatingEventRequest mDatingEventRequest;

    /**
     * Arguments go through a Bundle rather than constructor fields so Android can restore them
     * when it recreates the fragment. initVar reads them back with defaults 0 and the empty
     * string.
     */
    public static BlogSecondTabViewContainerFragment newInstance(int index, String userKey)
    {
        BlogSecondTabViewContainerFragment fragment = new BlogSecondTabViewContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("userKey", userKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    /**
     * While the fragment is not attached, the call is re-posted every 250 ms until isAdded is
     * true. After that it forwards to the page at the pager's current index, and it is skipped if
     * the view was never created.
     */
    @Override
    public void willBeDisplayed()
    {
        super.willBeDisplayed();
        if (! isAdded())
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    willBeDisplayed();
                }
            }, 250);
        else
        {
            if (mViewPager != null)
                fragments.get(mViewPager.getCurrentItem()).willBeDisplayed();
        }
    }

    @Override
    public void refresh()
    {
        fragments.get(mViewPager.getCurrentItem()).refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_blog_second_tab_view_container, container, false);

        mViewPager = view.findViewById(R.id.viewpager);
        mTabLayout = view.findViewById(R.id.tablayout);
        progress_layout = view.findViewById(R.id.progress_layout);

        // initVar must run before the tabs are built, because the first page is created with
        // userKey.
        initVar();
        initTabTabLayout();

        return view;
    }

    private void initVar()
    {
        if (getArguments() != null)
        {
            index = getArguments().getInt("index", 0);
            userKey = getArguments().getString("userKey", "");
        }
    }

    private void initTabTabLayout()
    {
        if (! isAdded())
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    initTabTabLayout();
                }
            }, 200);

        mTabLayout.addItem(getActivity().getResources().getString(R.string.blog_tab_all));

        mTabLayout.addItem(getActivity().getResources().getString(R.string.blog_tab_self));

        mTabLayout.delegate = new SelectorContentView.SelectorContentViewDelegate()
        {
            @Override
            public void didSelectorContentViewSelected(SelectorContentView tabLayout, int tabIndex)
            {
                mViewPager.setCurrentItem(tabIndex);
            }
        };

        // Cleared before filling so the list holds exactly two pages, at indices 0 and 1, matching
        // the two selector items added above.
        fragments.clear();
        fragments.add(BlogListingFragment.newInstance(0, userKey ,1));
        fragments.add(BlogListingFragment.newInstance(1, AppGlobal.mMember().mRandomKey ,1));

        mPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager())
        {

            @Override
            public int getCount()
            {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position)
            {
                return fragments.get(position);
            }
        };

        mViewPager.setAdapter(mPagerAdapter);
        // With only two pages, a limit of 2 keeps both page fragments alive while either one is
        // shown.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                // Passes a fractional position, for example 0.5 when halfway from page 0 to page
                // 1, so the selector tracks the swipe.
                mTabLayout.setSelected(position + positionOffset);
            }

            @Override
            public void onPageSelected(int position)
            {
                for (int i = 0; i < fragments.size(); i ++)
                {
                    BaseFragment fragment = fragments.get(i);

                    if (i == position)
                        fragment.willBeDisplayed();
                    else
                        fragment.willBeHidden();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns -1 before onCreateView has found the selector view.
     */
    public int getSelectedIndex() {
        if( mTabLayout != null ) {
            return mTabLayout.getSelectedIndex();
        }
        return -1;
    }
}
