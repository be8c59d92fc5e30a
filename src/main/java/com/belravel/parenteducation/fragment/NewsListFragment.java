/*
 * Shows one column of school news as a paged list with pull-to-refresh at both ends. The column
 * and school ids travel in the arguments bundle built by newInstance and are read in init once the
 * activity exists; init then wires the refresh listener and the list adapter. Every resume and
 * every requestNewsList call loads page 1, a top pull reloads page 1, and a bottom pull asks for
 * the next page. The service callback replaces or appends rows according to the shared mPageIndex,
 * and success, failure and error all stop the spinner after a delay.
 */
package com.belravel.parenteducation.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.SchoolNewsInfo;
import com.belravel.parenteducation.sys.ActivityNav;
import com.belravel.parenteducation.sys.AppConstans;
import com.belravel.parenteducation.util.ImageLoaderHelper;
import com.belravel.parenteducation.util.MyTextUtils;
import com.belravel.parenteducation.util.ViewUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.SchoolNewsService;
import com.belravel.parenteducation.webapi.task.SchoolNewsTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

public class NewsListFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {

    /**
     * Bundle keys written by newInstance and read back by init under the same names.
     */
    private static final String ARG_COLUMN_ID = "columnId";
    private static final String SCHOOL_ID = "schId";

    /**
     * Both stay null when no arguments were set, and they are passed to the service as they stand.
     */
    private String mColumnId;
    private String mSchId;

    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    @Bind(R.id.data_list_view)
    ListView mDataListView;


    QuickAdapter<SchoolNewsInfo> mNewsInfoQuickAdapter;
    /**
     * The 1-based page last requested; notifyData reads it when a response arrives to choose
     * between replacing and appending.
     */
    int mPageIndex = 1;


    public static NewsListFragment newInstance(String columnId, String schoolId) {
        NewsListFragment f = new NewsListFragment();
        Bundle b = new Bundle();
        b.putString(ARG_COLUMN_ID, columnId);
        b.putString(SCHOOL_ID, schoolId);
        f.setArguments(b);
        return f;
    }

    public NewsListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.news_list, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * Runs from onActivityCreated, after onCreateView has bound the views, so the refresh layout
     * and list view are available here.
     */
    void init() {
        if (getArguments() != null) {
            mColumnId = getArguments().getString(ARG_COLUMN_ID);
            mSchId = getArguments().getString(SCHOOL_ID);

        }

        mSwipyrefreshlayout.setOnRefreshListener(this);
        initDataAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so returning to the fragment resets paging to the first
        // page.
        requestDataList(1);
    }

    /**
     * Creates the adapter only once, so later calls, such as from requestNewsList, reattach the
     * same adapter with its items and set the click listener again.
     */
    void initDataAdapter() {
        if (mNewsInfoQuickAdapter == null) {
            mNewsInfoQuickAdapter = new QuickAdapter<SchoolNewsInfo>(mActivity, R.layout.item_school_news) {
                @Override
                protected void convert(BaseAdapterHelper helper, SchoolNewsInfo item) {

                    // The row layout depends on the image count. A null or empty list gives the
                    // text-only row, one or two images give the single-image row showing only the
                    // first, and three or more give the three-image row. For example, two images
                    // show the one-image layout and the second image is not displayed.
                    if (item.img == null || (item.img != null && item.img.size() == 0)) {
                        helper.setVisible(R.id.wenzilayout, true);
                        helper.setVisible(R.id.oneimagelayout, false);
                        helper.setVisible(R.id.threeimagelayout, false);


                        helper.setText(R.id.tv_title_text, item.title);
                        helper.setText(R.id.tv_content_text, item.content);
                        helper.setText(R.id.tv_read_people_text, item.readCount);
                        helper.setText(R.id.tv_create_date, item.createDate);
                    } else if (item.img.size() > 0 && item.img.size() < 3) {
                        helper.setVisible(R.id.wenzilayout, false);
                        helper.setVisible(R.id.oneimagelayout, true);
                        helper.setVisible(R.id.threeimagelayout, false);

                        helper.setText(R.id.title_text_one, item.title);
                        helper.setText(R.id.content_text_one, item.content);
                        helper.setText(R.id.read_people_text_one, item.readCount);
                        helper.setText(R.id.create_date_one, item.createDate);

                        ImageView imageView = helper.getView(R.id.iv_image_one);
                        if (MyTextUtils.isNotBlank(item.img.get(0))) {
                            ImageLoaderHelper.displayImage(item.img.get(0), imageView);
                        } else {
                            // A blank first URL falls back to a placeholder drawable, which also
                            // overwrites any image a recycled row still held.
                            imageView.setImageResource(R.drawable.ic_launcher);
                        }

                    } else {
                        helper.setVisible(R.id.wenzilayout, false);
                        helper.setVisible(R.id.oneimagelayout, false);
                        helper.setVisible(R.id.threeimagelayout, true);

                        helper.setText(R.id.title_text_three, item.title);
                        // The three-image row sets no content text, only the title, read count,
                        // date and images.
                        helper.setText(R.id.read_people_text_three, item.readCount);
                        int imageLen = item.img.size();
                        // Fills exactly three slots in ids order. Slots with a blank URL are
                        // hidden and the others shown again, and images past the third are ignored.
                        for (int i = 0; i < 3; i++) {
                            ImageView imageView = helper.getView(ids[i]);

                            if (i < imageLen && MyTextUtils.isNotBlank(item.img.get(i))) {
                                ViewUtils.visible(imageView);
                                ImageLoaderHelper.displayImage(item.img.get(i), imageView);
                            } else {
                                ViewUtils.gone(imageView);
                            }
                        }

                        helper.setText(R.id.create_date_three, item.createDate);
                    }
                }
            };
        }
        mDataListView.setAdapter(mNewsInfoQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Opens the detail screen with the item's own id and school id, not the fragment's
                // mSchId.
                SchoolNewsInfo item = mNewsInfoQuickAdapter.getItem(i);
                ActivityNav.startNewsDetails(mActivity, item.id, item.schId);
            }
        });
    }


    /**
     * Calls initDataAdapter first so that notifyData has an adapter when the response arrives,
     * then switches to the new column and loads page 1.
     */
    public void requestNewsList(String columnId) {
        initDataAdapter();
        mColumnId = columnId;
        requestDataList(1);
    }

    /**
     * Records the page before sending, because notifyData and the failure handlers act on
     * mPageIndex rather than on pageIndex.
     */
    public void requestDataList(int pageIndex) {
        mPageIndex = pageIndex;
        SchoolNewsService.getInstance().schoolNews(true, mColumnId, mSchId, pageIndex, new MyAppServerTaskCallback<SchoolNewsTask.QueryParams, SchoolNewsTask.BodyJO, SchoolNewsTask.ResJO>() {
            @Override
            public void onSuccess(SchoolNewsTask.QueryParams queryParams, SchoolNewsTask.BodyJO bodyJO, SchoolNewsTask.ResJO resJO) {
                hideRefreshBtn();
                notifyData(resJO.result);
            }

            @Override
            public void onFailure(SchoolNewsTask.QueryParams queryParams, SchoolNewsTask.BodyJO bodyJO, SchoolNewsTask.ResJO resJO) {
                // Steps the page back so the next bottom pull asks for the same page again. From
                // page 2, a bottom pull sets 3; if that request fails the index returns to 2, and
                // the next pull retries page 3.
                mPageIndex--;
                hideRefreshBtn();
            }

            @Override
            public void onError(Throwable throwable) {
                mPageIndex--;
                hideRefreshBtn();
            }
        });
    }

    void notifyData(List<SchoolNewsInfo> resultList) {
        // Page 1 means a fresh load, so replaceAll drops earlier pages. Any other page is
        // appended; for example, page 3 adds its items after those of pages 1 and 2.
        if (mPageIndex == 1) {
            mNewsInfoQuickAdapter.replaceAll(resultList);
            mNewsInfoQuickAdapter.notifyDataSetChanged();
        } else {
            mNewsInfoQuickAdapter.addAll(resultList);
            mNewsInfoQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d("MainActivity", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        // A top pull always restarts at page 1. A bottom pull advances the page by one, and
        // requestDataList then stores the same value again.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestDataList(mPageIndex);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex++;
            requestDataList(mPageIndex);
        }
    }

    /**
     * Image view ids for the three-image row, in the slot order that the loop in convert fills.
     */
    int[] ids = new int[]{R.id.iv_image1, R.id.iv_image2, R.id.iv_image3};

    /**
     * Stops the spinner after AppConstans.REFRESH_HIDE_DELAYMILLIS rather than at once. new
     * Handler() binds to the calling thread's looper, and runOnUiThread makes sure setRefreshing
     * runs on the UI thread.
     */
    void hideRefreshBtn() {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSwipyrefreshlayout.setRefreshing(false);
                    }
                });
            }

        }, AppConstans.REFRESH_HIDE_DELAYMILLIS);
    }
}
