package com.belravel.parenteducation.schools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belravel.parenteducation.R;
import com.belravel.parenteducation.TestSupport;
import com.belravel.parenteducation.activity.MySubscriptionActivity;
import com.belravel.parenteducation.activity.SchoolListActivity;
import com.belravel.parenteducation.activity.SchoolNewsActivity;
import com.belravel.parenteducation.bean.SchoolListInfo;
import com.belravel.parenteducation.bean.SchoolNewsInfo;
import com.belravel.parenteducation.fragment.NewsListFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import appserver.AppServer;

/** Reaching the schools screens as the side menu's 我的订阅 does, and reading their list rows. */
final class Screens {

    /** My subscriptions, started with the intent ActivityNav.startMySubscription builds, once its list came. */
    static ActivityController<MySubscriptionActivity> mySubscriptions() {
        ActivityController<MySubscriptionActivity> mine = Robolectric.buildActivity(MySubscriptionActivity.class).setup();
        ListView list = list(mine.get());
        TestSupport.idleUntil(() -> rows(list) > 0);
        return mine;
    }

    /** The header button of my subscriptions, and the school list's first page. */
    static SchoolListActivity schoolList(MySubscriptionActivity mine) {
        TestSupport.click(mine, R.id.header_right_btn);
        SchoolListActivity schools = TestSupport.next(mine, SchoolListActivity.class);
        ListView list = list(schools);
        TestSupport.idleUntil(() -> rows(list) == 10);
        return schools;
    }

    /** The first subscription's row opens the school's news, shown once its first column's page came. */
    static SchoolNewsActivity schoolNews() {
        MySubscriptionActivity mine = mySubscriptions().get();
        clickInRow(list(mine), 0, R.id.layout_list);
        SchoolNewsActivity news = TestSupport.next(mine, SchoolNewsActivity.class);
        TestSupport.idleUntil(() -> ((ViewPager) news.findViewById(R.id.pager)).getAdapter() != null
                && newsPage(news, 0) != null && rows(list(newsPage(news, 0))) == 10);
        return news;
    }

    static NewsListFragment newsPage(SchoolNewsActivity news, int position) {
        ViewPager pager = (ViewPager) news.findViewById(R.id.pager);
        return ((SchoolNewsActivity.MyPagerAdapter) pager.getAdapter()).getFragment(position);
    }

    static View tab(SchoolNewsActivity news, int position) {
        return ((ViewGroup) ((ViewGroup) news.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(position);
    }

    static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.data_list_view);
    }

    static ListView list(Fragment fragment) {
        return (ListView) fragment.getView().findViewById(R.id.data_list_view);
    }

    static int rows(ListView list) {
        return list.getAdapter().getCount();
    }

    static String rowText(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    static void clickInRow(ListView list, int position, int id) {
        TestSupport.click(row(list, position).findViewById(id));
    }

    static SchoolListInfo school(ListView list, int position) {
        return (SchoolListInfo) list.getAdapter().getItem(position);
    }

    static SchoolNewsInfo news(ListView list, int position) {
        return (SchoolNewsInfo) list.getAdapter().getItem(position);
    }

    /** Runs what the main looper has due within a second, such as the lists' delayed spinner stop. */
    static void aSecondLater() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The row on screen for a position; lays the list out again when the adapter just changed. */
    private static View row(ListView list, int position) {
        TestSupport.idleUntil(() -> !list.isLayoutRequested());
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private Screens() {
    }
}
