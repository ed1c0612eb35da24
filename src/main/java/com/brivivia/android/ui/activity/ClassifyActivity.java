/*
 * Shows game categories as a horizontal tab row (a RecyclerView inside a HorizontalScrollView)
 * above a ViewPager with one page per category, plus an indicator view under the tabs. After the
 * views are set up, the presenter is asked to load categories, and its callbacks switch between
 * loading, error-with-retry and content through TabLayoutHelper. A non-empty result fills the tab
 * adapter and a new pager adapter from the same list, so tab index and page index match. Tapping a
 * tab selects that page. Page callbacks move the indicator by editing its layout params and scroll
 * the tab row to centre the selected tab.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.presenter.ClassifyPresenter;
import com.brivivia.android.common.entity.ClassifyItem;
import com.brivivia.android.common.stats.Analytics;
import com.brivivia.android.common.utils.DisplayUtils;
import com.brivivia.android.ui.adapter.ClassifyAdapter;
import com.brivivia.android.ui.adapter.ClassifyPagerAdapter;
import com.brivivia.android.ui.widget.AvoidVerticalScrollRecycleView;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.framework.base.BasePresenter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.helper.TabLayoutHelper;

import java.util.List;

public class ClassifyActivity extends BaseTitleActivity implements ViewPager.OnPageChangeListener, ClassifyPresenter.ClassifyCallback
{
    @BindView(R.id.recycler_view)
    AvoidVerticalScrollRecycleView mRecyclerView;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.horizontal_scrollview)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.view_indicator)
    View mViewIndicator;

    private TabLayoutHelper tabLayoutHelper;
    private ClassifyAdapter classifyAdapter;

    private ClassifyPagerAdapter pagerAdapter;
    private int lastOffsetPixels;
    /**
     * Last state from onPageScrollStateChanged; it picks the indicator formula in onPageScrolled,
     * and in the idle state no formula runs.
     */
    private int pageScrollState;

    /**
     * Width of the first tab child and of the scroll view, measured on the first onPageScrolled
     * that finds a laid-out tab; 0 means not measured yet.
     */
    private int tabWidth;
    private int scrollViewWidth;

    /**
     * The indicator's own layout params object, changed in place; its leftMargin is the
     * indicator's horizontal position under the tabs.
     */
    RelativeLayout.LayoutParams indicatorLayoutParams;


    @Override
    protected int getLayoutId()
    {
        return R.layout.app_activity_classify;
    }

    @Override
    public BasePresenter createPresenter()
    {
        return newClassifyPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Analytics.onEvent("OPEN_GAME_CLASSIFY");
        setTitleText("分类");
        // Views and helpers are set up before loading starts, because the presenter callbacks use
        // tabLayoutHelper and classifyAdapter.
        initViews();
        ((ClassifyPresenter) mPresenter).loadClassifies();

    }

    private void initViews()
    {
        // The cast requires the indicator's parent to be a RelativeLayout; any other parent throws
        // ClassCastException here.
        indicatorLayoutParams = (RelativeLayout.LayoutParams) mViewIndicator.getLayoutParams();


        mViewpager.addOnPageChangeListener(this);

        // The helper works on the content layout and shows the loading and error states over it.
        tabLayoutHelper = new TabLayoutHelper(mLlContent);

        classifyAdapter = new ClassifyAdapter();
        classifyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ClassifyItem>()
        {
            @Override
            public void onItemClick(final int position, ClassifyItem data)
            {
                // Tab and page share one index because both adapters are built from the same list.
                mViewpager.setCurrentItem(position);
            }
        });

        mRecyclerView.setAdapter(classifyAdapter);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    public ClassifyPresenter newClassifyPresenter()
    {
        return new ClassifyPresenter(this);
    }


    @Override
    public void onLoading()
    {
        tabLayoutHelper.showLoading("正在加载中...");
    }


    @Override
    public void onLoadSuccess(List<ClassifyItem> classifies)
    {
        // Results that arrive while the screen is closing are dropped, so views are not updated on
        // a finishing activity.
        if (isFinishing())
        {
            return;
        }
        tabLayoutHelper.hide();
        bindClassifies(classifies);
    }

    @Override
    public void onLoadFailed()
    {
        if (isFinishing())
        {
            return;
        }
        // The error view retries by asking the presenter to load the categories again.
        tabLayoutHelper.showError("加载失败，请点击屏幕重试", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ((ClassifyPresenter) mPresenter).loadClassifies();
            }
        });
    }

    private void bindClassifies(List<ClassifyItem> classifies)
    {
        // A null or empty list is treated like a failed load and shows the retry screen.
        if (classifies != null && classifies.size() != 0)
        {
            // Keeps every page alive; for example 5 categories give a limit of 4, so all five
            // pages are retained while swiping.
            mViewpager.setOffscreenPageLimit(classifies.size() - 1);
            // Tab data is replaced rather than appended, so a retry after a partial load does not
            // duplicate tabs.
            classifyAdapter.getData().clear();
            classifyAdapter.addData(classifies);
            classifyAdapter.notifyDataSetChanged();

            pagerAdapter = new ClassifyPagerAdapter(getSupportFragmentManager(), classifies);
            mViewpager.setAdapter(pagerAdapter);
        }else{
            onLoadFailed();
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        if (tabWidth == 0 && mRecyclerView.getChildAt(0) != null)
        {
            tabWidth = mRecyclerView.getChildAt(0).getWidth();
            scrollViewWidth = mHorizontalScrollView.getWidth();
        }

        final int currentItem = mViewpager.getCurrentItem();

        if(pageScrollState == ViewPager.SCROLL_STATE_DRAGGING){
            if(currentItem == position){
                // Dragging toward the next page; page pixels are scaled to tab pixels by
                // tabWidth/scrollViewWidth. With tabWidth 300, scrollViewWidth 1080, current 2 and
                // offset 540: 600 + 150 = 750.
                indicatorLayoutParams.leftMargin = currentItem * tabWidth + (int)(positionOffsetPixels * (tabWidth * 1.0 / scrollViewWidth));
            }else{
                // Dragging toward the previous page, so position is one less and the offset is
                // measured from that page; the distance left is scrollViewWidth minus offset.
                // Current 2, offset 810: 600 - 270*300/1080 = 525.
                indicatorLayoutParams.leftMargin = currentItem * tabWidth - (int)((scrollViewWidth - positionOffsetPixels) * (tabWidth * 1.0 / scrollViewWidth));
            }
            mViewIndicator.setLayoutParams(indicatorLayoutParams);
        }else if(pageScrollState == ViewPager.SCROLL_STATE_SETTLING){
            if(currentItem == position){
                indicatorLayoutParams.leftMargin = currentItem * tabWidth + (int)(positionOffsetPixels * (tabWidth * 1.0 / scrollViewWidth));
            }else{
                // While settling, the current item is already the target, which may be several
                // pages away, so the margin follows the page the pager is passing.
                indicatorLayoutParams.leftMargin = position * tabWidth + (int)(positionOffsetPixels * (tabWidth * 1.0 / scrollViewWidth));
            }
            mViewIndicator.setLayoutParams(indicatorLayoutParams);
        }

        lastOffsetPixels = positionOffsetPixels;
    }


    @Override
    public void onPageSelected(int position)
    {
        // Marks the selected tab in the adapter before the row is scrolled to it.
        classifyAdapter.setSelectedPosition(position);
        classifyAdapter.notifyDataSetChanged();

        // This local width shadows the field and is read from the first laid-out tab each time.
        final int tabWidth = mRecyclerView.getChildAt(0).getWidth();
        // Left x at which a tab would sit centred in the scroll view; scroll width 1080 and tab
        // 300 give 390.
        final int centerOffset = (mHorizontalScrollView.getWidth() - tabWidth) / 2;
        // getChildAt counts only laid-out children, so the adapter position is turned into a child
        // index by subtracting the first visible position.
        final int currentItemIndex = position -
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        View view = mRecyclerView.getChildAt(currentItemIndex);
        int[] location = new int[2];
        // 获取在当前窗口内的绝对坐标
        view.getLocationInWindow(location);
        final int newScrollX = location[0];
        // Scrolls by the tab's window x minus the centring offset; a tab at x 900 with offset 390
        // scrolls the row by 510.
        mHorizontalScrollView.smoothScrollBy(newScrollX - centerOffset, 0);


        // Puts the indicator at the selected tab using a fixed 101dp per tab; the params object is
        // the indicator's own, so the value applies on its next layout or when onPageScrolled sets
        // the params again.
        indicatorLayoutParams.leftMargin = DisplayUtils.dp2px(101.0F) * position;
    }


    @Override
    public void onPageScrollStateChanged(int state)
    {
        // Stored so onPageScrolled knows whether the pager is being dragged or settling.
        pageScrollState = state;
        lastOffsetPixels = 0;
    }

}
