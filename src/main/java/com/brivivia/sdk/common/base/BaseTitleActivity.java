/*
 * Builds every titled page as a column of an optional title bar over the subclass layout, wrapped
 * in a SwipeBackLayout that becomes the content view. onCreate keeps a fixed order: readIntent,
 * createPresenter, build the tree, bind views, then find the title text and back button in
 * whichever bar ended up in the page. The title helpers accept a page with no bar; the id-based
 * helpers expect their view to exist.
 */
package com.brivivia.sdk.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivivia.android.R;
import com.brivivia.framework.base.BasePresenter;
import com.brivivia.framework.utils.ToastUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page with a title bar over the content of getLayoutId(). A layout that holds its own
 * layout_titlebar keeps it; otherwise createTitleBar() gives the bar, or none when it returns null.
 * readIntent() runs before the presenter is made.
 */
public abstract class BaseTitleActivity<P extends BasePresenter> extends FragmentActivity {

    /**
     * Null unless createPresenter is overridden; onDestroy checks for that.
     */
    protected P mPresenter;
    protected TextView mTvTitle;
    protected ImageView mIvBack;
    private SwipeBackLayout mSwipeBackLayout;
    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    public P createPresenter() {
        return null;
    }

    protected void readIntent() {
    }

    public PageTitleBar createTitleBar() {
        return new PageTitleBar(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first so fields read from the intent are ready when createPresenter builds the
        // presenter.
        readIntent();
        mPresenter = createPresenter();
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        // Inflated against the column without attaching, so the root's layout params resolve, but
        // the view is added below with params of its own.
        View content = LayoutInflater.from(this).inflate(getLayoutId(), page, false);
        // A layout that already holds layout_titlebar skips the default bar, so the page never
        // gets two.
        if (content.findViewById(R.id.layout_titlebar) == null) {
            PageTitleBar titleBar = createTitleBar();
            if (titleBar != null) {
                page.addView(titleBar);
            }
        }
        // Height 0 with weight 1 gives the content all the height left under the bar, or the whole
        // page when there is no bar.
        page.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        mSwipeBackLayout = new SwipeBackLayout(this);
        mSwipeBackLayout.addView(page);
        setContentView(mSwipeBackLayout);
        // Binding comes after setContentView because the bound views only exist once the tree is
        // set.
        mUnbinder = ButterKnife.bind(this);
        mTvTitle = findViewById(R.id.tv_title);
        mIvBack = findViewById(R.id.iv_title_back);
        if (mIvBack != null) {
            mIvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    public void setTitleText(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    public void setBackButtonVisible(boolean visible) {
        if (mIvBack != null) {
            mIvBack.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The id must name a TextView in the page; if it names none, findViewById returns null and the
     * call throws.
     */
    public void addTitleTextButton(int id, String text, View.OnClickListener listener) {
        TextView button = findViewById(id);
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(listener);
    }

    public void setViewClickListener(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on onCreate having set mUnbinder.
        mUnbinder.unbind();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
