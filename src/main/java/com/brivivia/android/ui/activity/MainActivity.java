/*
 * Keeps three tab fragments in one container, each tagged "main_tab_" plus its index so it can be
 * found again. selectTab creates a tab's fragment on first use, hides the rest, and keeps
 * currentTabIndex and the bar's selected state in step. On a fresh start it also follows the jump
 * saved by the splash screen, and back first dismisses the novice guide while HomeFragment flags
 * it as showing.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.ActivityLauncher;
import com.brivivia.android.ui.fragment.HomeFragment;
import com.brivivia.android.ui.fragment.HomeMineFragment;
import com.brivivia.android.ui.fragment.OpenServerFragment;
import com.brivivia.android.ui.widget.NoviceGuideView;
import com.brivivia.sdk.common.entity.JumpInfo;

/**
 * The app's main screen: the home, open-server and mine tabs over a bottom bar; a tab's fragment
 * is made the first time it is selected and hears setUserVisibleHint as it shows and hides.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    public static final String KEY_TAB_INDEX = "key_tab_index";
    private static final String TAG_TAB = "main_tab_";
    /**
     * Order matters: a position in this array is the tab index used by createTab, by the fragment
     * tag and by KEY_TAB_INDEX.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_open_server, R.id.tab_mine};

    private NoviceGuideView mNoviceGuideView;
    /**
     * Starts at -1 so the first selectTab call, whatever its index, is never skipped by the
     * same-tab check.
     */
    private int currentTabIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_main);
        mNoviceGuideView = findViewById(R.id.view_novice_guide);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        selectTab(getIntent().getIntExtra(KEY_TAB_INDEX, 0));
        // Only on a fresh start; after recreation savedInstanceState is non-null, so a jump that
        // is still pending is not followed a second time.
        if (savedInstanceState == null && SplashActivity.pendingJumpInfo != null) {
            ActivityLauncher.jump(SplashActivity.pendingJumpInfo);
            // A game's detail page downloads the game and clears the jump; others are done here.
            if (SplashActivity.pendingJumpInfo.getType() != JumpInfo.TYPE_GAME) {
                SplashActivity.pendingJumpInfo = null;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Switches tab only when the new intent names one, so relaunching without the extra keeps
        // the current tab.
        if (intent.hasExtra(KEY_TAB_INDEX)) {
            selectTab(intent.getIntExtra(KEY_TAB_INDEX, 0));
        }
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return OpenServerFragment.newInstance();
            default:
                return HomeMineFragment.newInstance();
        }
    }

    @SuppressWarnings("deprecation")
    public void selectTab(int index) {
        if (index == currentTabIndex) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment shown = null;
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Looking fragments up by tag, rather than holding references, lets fragments restored
            // by the FragmentManager after recreation be reused instead of added again.
            Fragment fragment = fragmentManager.findFragmentByTag(TAG_TAB + i);
            if (i == index) {
                shown = fragment;
                if (shown == null) {
                    shown = createTab(i);
                    transaction.add(R.id.fl_main_content, shown, TAG_TAB + i);
                } else {
                    transaction.show(shown);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
                // Hidden fragments learn at once that they are invisible. The shown one is told
                // only after commitNow, so it is already added and shown when it receives true.
                fragment.setUserVisibleHint(false);
            }
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        // commitNow applies the transaction synchronously, so a newly created fragment is attached
        // before setUserVisibleHint(true) runs on it.
        transaction.commitNow();
        shown.setUserVisibleHint(true);
        currentTabIndex = index;
    }

    public int getCurrentTabIndex() {
        return currentTabIndex;
    }

    public NoviceGuideView getNoviceGuideView() {
        return mNoviceGuideView;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (view.getId() == TAB_IDS[i]) {
                selectTab(i);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the guide flag is set it is cleared either way. Back is consumed only if the guide
        // view was actually visible; otherwise normal back handling runs.
        if (HomeFragment.isGuideShowing) {
            HomeFragment.isGuideShowing = false;
            if (mNoviceGuideView.getVisibility() == View.VISIBLE) {
                mNoviceGuideView.setVisibility(View.GONE);
                return;
            }
        }
        super.onBackPressed();
    }
}
