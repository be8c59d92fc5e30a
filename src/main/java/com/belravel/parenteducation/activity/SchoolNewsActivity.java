/*
 * Shows a school's news as swipeable tabs, one NewsListFragment per column fetched from the
 * server, with a slide-in menu of sub-columns over a mask. onCreate binds views and sets up the
 * sub-column list, then init reads the school id, wires the tab strip and requests the columns; on
 * success a MyPagerAdapter is handed to the pager and the tabs. mPageReferenceMap, filled by that
 * adapter, lets tab clicks and sub-column clicks reach the fragment for a column and ask it to
 * load news. isCheck, set by a tab click and cleared on each page selection, makes only a repeated
 * click on a tab fill and toggle the menu.
 */
package com.belravel.parenteducation.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.astuetz.viewpager.extensions.PagerSlidingTabStrip;
import com.imbryk.viewPager.LoopViewPager;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.ColumnInfo;
import com.belravel.parenteducation.fragment.NewsListFragment;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.util.ViewUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.SchoolNewsService;
import com.belravel.parenteducation.webapi.task.SchoolNewsColumnTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolNewsActivity extends BaseActivity {

    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.mask_view)
    View mMaskView;
    @Bind(R.id.menu_layout)
    LinearLayout mMenuLayout;
    private PagerSlidingTabStrip tabs;
    private LoopViewPager pager;
    private MyPagerAdapter adapter;
    /**
     * Maps a real column index to the fragment the pager shows for it; MyPagerAdapter writes it
     * and getFragment reads it.
     */
    Map<Integer, NewsListFragment> mPageReferenceMap = new HashMap<Integer, NewsListFragment>();
    /**
     * School id from the launching intent's "schId" extra; it is sent with the column request and
     * to every fragment the adapter creates.
     */
    String schId;
    QuickAdapter<ColumnInfo> mChildColumnAdapter;
    /**
     * True once a tab with sub-columns has been clicked since the last page selection; the next
     * such click opens or closes the menu.
     */
    boolean isCheck = false;
    int nowPosition = 0;
    /**
     * Index of the tab last clicked; the sub-column list uses it to find the fragment that should
     * load a chosen sub-column. It is 0, the first column, until any tab is clicked.
     */
    int nowNewsFragmentPosition;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_news);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("校园资讯");
        // initrequestData runs first so the sub-column list has its adapter and click handler
        // before any tab can fill it; init then reads schId before requestData sends it.
        initrequestData();
        init();
    }
    void init(){
        schId = getIntent().getStringExtra("schId");
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
       tabs.setIndicatorColor(getResources().getColor(R.color.holo_blue_00));
      tabs.setTextColor(getResources().getColor(R.color.black_475));
        pager = (LoopViewPager) findViewById(R.id.pager);
        tabs.setOnItemClickListener(new PagerSlidingTabStrip.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                nowNewsFragmentPosition = position;
                // The lookup is keyed by real column index, the same key instantiateItem stores
                // under. The tab has already set the page, so its fragment is recorded.
                NewsListFragment fragment = adapter.getFragment(nowNewsFragmentPosition);
                // Every tab click reloads that column's own news first, whether or not the menu is
                // opened afterwards for its sub-columns.
                fragment.requestNewsList(adapter.getData().get(position).id);
                List<ColumnInfo> result = adapter.getData().get(position).secColumns;
                // A column with sub-columns opens nothing on its first click and only marks
                // isCheck; a repeated click fills the list with them and shows or hides the menu
                // according to its current visibility. A column with none, or a null list, hides
                // menu and mask.
                if(result!=null&&result.size()>0) {
                    System.out.println("============1"+isCheck);
                    if (!isCheck)
                        isCheck = true;
                    else {
                        notifyData(result);
                        if(mMenuLayout.getVisibility()==View.VISIBLE)
                            outMenu();
                        else
                            inMenu();

                    }
                }else {
                    ViewUtils.gone(mMenuLayout, mMaskView);
                }
            }
        });
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                System.out.println("切换完成了============"+ i);
                // Resetting the flag on every page change means the first click after moving to a
                // page only marks it again, so arriving on a page never opens the menu by itself.
                isCheck = false;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        requestData();
    }

    void initrequestData(){

        if(mChildColumnAdapter==null){
            // Built only once and then reused; each row shows just the sub-column's name.
            mChildColumnAdapter = new QuickAdapter<ColumnInfo>(mActivity, R.layout.item_secondary_menu) {
                @Override
                protected void convert(BaseAdapterHelper helper, ColumnInfo item) {
                    helper.setText(R.id.second_menu_tv, item.name);
                }
            };
        }

        mDataListView.setAdapter(mChildColumnAdapter);
        // Picking a sub-column makes the fragment of the last clicked tab load that sub-column's
        // news in place of its own, then slides the menu out.
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ColumnInfo obj = mChildColumnAdapter.getItem(position);
                NewsListFragment fragment = adapter.getFragment(nowNewsFragmentPosition);
                fragment.requestNewsList(obj.id);
                outMenu();
            }
        });
    }
    void requestData(){
       SchoolNewsService.getInstance().schoolNewsColumn(true,schId, new MyAppServerTaskCallback<SchoolNewsColumnTask.QueryParams, SchoolNewsColumnTask.BodyJO, SchoolNewsColumnTask.ResJO>() {


            @Override
            public void onSuccess(SchoolNewsColumnTask.QueryParams queryParams, SchoolNewsColumnTask.BodyJO bodyJO, SchoolNewsColumnTask.ResJO resJO) {

                // adapter stays null until this runs, and both click handlers read it, so they
                // rely on the column request having succeeded.
                adapter = new MyPagerAdapter(getSupportFragmentManager(),resJO.result);
                pager.setAdapter(adapter);

                // 4 dp converted to pixels for this screen's density, e.g. 4 dp at density 2.0
                // gives 8 px, cast down to an int.
                final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                        .getDisplayMetrics());
                pager.setPageMargin(pageMargin);
                // The tab strip builds one tab per page from the pager's adapter, count and
                // titles, so it is attached only after setAdapter.
                tabs.setViewPager(pager);
            }

            // On failure or error the pager keeps no adapter and no tabs are shown; a toast says so.
            @Override
            public void onFailure(SchoolNewsColumnTask.QueryParams queryParams, SchoolNewsColumnTask.BodyJO bodyJO, SchoolNewsColumnTask.ResJO resJO) {
                ToastUtils.show(mActivity, "获取数据失败");
            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.show(mActivity, "获取数据失败");
            }
        });
    }

    /**
     * Creates one NewsListFragment per column and records each one the pager shows, made here or
     * restored with the screen, in mPageReferenceMap, so tab clicks can reach it later.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private List<ColumnInfo> mColumnList;

        public MyPagerAdapter(FragmentManager fm,List<ColumnInfo> columnList) {
            super(fm);
            this.mColumnList = columnList;
        }
        public List<ColumnInfo> getData(){
            return mColumnList;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mColumnList.get(position).name;
        }

        @Override
        public int getCount() {
            return mColumnList.size();
        }

        @Override
        public NewsListFragment getItem(int position) {

            // LoopViewPager's positions are mapped to a real index in 0..count-1, so the column
            // list and the map are both keyed by real column.
            int newPosition = LoopViewPager.toRealPosition(position, getCount());
            ColumnInfo columnInfo = mColumnList.get(newPosition);
            // The fragment gets the column id and schId so it can load that column's news itself.
            NewsListFragment newsListFragment = NewsListFragment.newInstance(
                    columnInfo.id, schId);
            mPageReferenceMap.put(newPosition, newsListFragment);
            return newsListFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A restored fragment is reused without getItem, so it is recorded here as well.
            NewsListFragment newsListFragment = (NewsListFragment) super.instantiateItem(container, position);
            mPageReferenceMap.put(LoopViewPager.toRealPosition(position, getCount()), newsListFragment);
            return newsListFragment;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            super.destroyItem(container, position, object);
            mPageReferenceMap.remove(position);
        }
        /**
         * Returns null for an index with no recorded fragment, as HashMap.get does.
         */
        public NewsListFragment getFragment(int key) {
            return mPageReferenceMap.get(key);
        }
    }

    void inMenu(){
        // Menu and mask are made visible before the slide-in starts, so the animation plays on a
        // shown view.
        Animation translate = AnimationUtils.loadAnimation(mActivity,
                R.anim.menu_slide_in);
        ViewUtils.visible(mMenuLayout,mMaskView);
        mMenuLayout.startAnimation(translate);
    }
    void outMenu(){
        Animation translate = AnimationUtils.loadAnimation(mActivity,
                R.anim.menu_slide_out);
        // Both views are hidden at once, then the slide-out animation is started on the menu.
        ViewUtils.gone(mMenuLayout,mMaskView);
        mMenuLayout.startAnimation(translate);
    }
    void notifyData(List<ColumnInfo> resultList){
        // replaceAll swaps the list's whole contents for the given sub-columns, dropping those of
        // any earlier column.
        mChildColumnAdapter.replaceAll(resultList);
        mChildColumnAdapter.notifyDataSetChanged();
    }
    /**
     * Bound to the mask's click, so tapping outside the menu closes it.
     */
    @OnClick(R.id.mask_view) void hideMenu(){
        outMenu();
    }
}
