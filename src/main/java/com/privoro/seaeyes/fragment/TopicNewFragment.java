/*
 * Shows one user's topics and articles as a three-column staggered grid inside
 * PersonalHomeActivity, loading them page by page from InformationRequester and rendering the
 * replies in onProtoResponse. The first page fills the list, and then a request for the next
 * offset is sent at once and a loading footer is added. After that, each idle scroll callback asks
 * for the next offset. curPage, lastCurPage, hasMore and isLoadMoreLoading are shared between the
 * request code, the scroll listener and the reply handler. A long press opens a block/report popup
 * positioned over the item; actions there remove the row and top the list up when few rows remain.
 */
package com.privoro.seaeyes.fragment;

import app.account.InformationRequester;
import app.account.UserApiClient;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.PersonalHomeActivity;
import com.privoro.seaeyes.adapter.PersonalInfoAdapter;
import com.privoro.seaeyes.adapter.TopicTypeQuickAdapter;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.custom.ShieldPopWindow;
import com.privoro.seaeyes.custom.StaggeredGridItemDecoration;
import com.privoro.seaeyes.event.TopicEvent;
import com.privoro.seaeyes.model.MyTopicModel;
import com.privoro.seaeyes.model.TopicListModel;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.luck.picture.lib.config.PictureMimeType;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import app.config.UrlConstants;

import app.util.DensityUtil;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import app.util.DensityUtil;
import app.util.JsonUtil;

public class TopicNewFragment extends BaseFragment {
    public IWBAPI mWBAPI;
    public RecyclerView recyclerView;
    public PersonalInfoAdapter adapter;
    public InformationRequester mPresenter;
    public UserApiClient actionPresenter;
    public ProgressLinearLayout progressLayout;
    public TextView mTipsTv;
    public Activity mActivity;
    public Class<?> clsActivity;
    /**
     * Offset sent to the server, not a page number: it starts at 0 and advances in steps of 10.
     */
    public int curPage = 0;
    public int topicType = 0;
    public int startPage = -1;
    public boolean isFirst = false;
    public int mediaType = PictureMimeType.ofAll();
    public String searchKey = "";
    public String keywords;
    public int pageSize = 16;
    public String logId;
    public String tag = getClass().getSimpleName();
    public boolean hasMore = true;
    public boolean isRequesting = false;
    /**
     * Offset used by the previous requestTopicPage call, compared there to detect a repeated
     * offset.
     */
    public int lastCurPage = 0;
    /**
     * Set on the main thread and cleared one second later on mLoadService's thread, so the scroll
     * listener sends at most one request per second.
     */
    public boolean isLoadMoreLoading = false;

    /**
     * Values are stored straight into fields rather than fragment arguments; keywords goes into
     * every list request.
     */
    public static TopicNewFragment newInstance(int type, int maxResultVisitor, String extId) {
        TopicNewFragment fragment = new TopicNewFragment();
        fragment.topicType = type;
        fragment.pageSize = maxResultVisitor;
        fragment.keywords = extId;
        return fragment;
    }

    public ImageView mLoadIv;
    public TextView mLoadTv;
    public ScheduledExecutorService mLoadService = Executors.newSingleThreadScheduledExecutor();
    public Handler mHandler = new Handler();

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLoadService.shutdownNow();
    }

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_topic;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mActivity = getActivity();
        progressLayout = rootView.findViewById(R.id.progressLinearLayout);
        recyclerView = rootView.findViewById(R.id.rv_bottom_follow);

        // Three vertical spans; GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS lets the manager move items
        // between columns to close gaps left by uneven heights.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(layoutManager);

        // 2dp gap between items, given to the decoration with the same span count of 3 as the
        // layout manager.
        int itemMargin = DensityUtil.dp2px(getContext(), 2);
        // 实例化装饰
        StaggeredGridItemDecoration itemDecoration = new StaggeredGridItemDecoration(3, itemMargin, false);
        // 添加装饰
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initWeiBoInterface();
        // InformationRequester fetches list pages; UserApiClient sends block and report requests
        // from the popup.
        mPresenter = new InformationRequester(this, getContext());
        actionPresenter = new UserApiClient(this, getContext());
        adapter = new PersonalInfoAdapter(new ArrayList<>());
        adapter.setLoadMoreListener(new TopicTypeQuickAdapter.OnScrollIdleListener() {
            @Override
            public void onIdle() {
                // Nothing is requested once a reply has set hasMore to false.
                if (hasMore) {
                    if (!isLoadMoreLoading) {
                        // 避免同一时间内多次加载
                        isLoadMoreLoading = true;
                        // The offset is advanced before the request, so from offset 10 the next
                        // request asks for 20.
                        curPage += 10;
                        requestTopicPage();
                        mLoadService.schedule(new Runnable() {
                            @Override
                            public void run() {
                                isLoadMoreLoading = false;
                            }
                        }, 1, TimeUnit.SECONDS);
                    } else {
                        Log.d("LoadData", "加载中，请稍后...");
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Type 3 items open the article screen; every other type opens the topic detail
                // screen with a copy of the loaded list, the tapped position, the current offset
                // and topicType.
                String topicId = TopicNewFragment.this.adapter.getData().get(position).getTopicId();
                if (TopicNewFragment.this.adapter.getData().get(position).getType() == 3) {
                    PageNavigator.openArticleDetail(getContext(), topicId, -1);
                } else {
                    PageNavigator.openTopicDetailWithVideoType(getActivity(),
                            new ArrayList<TopicListModel>(TopicNewFragment.this.adapter.getData()), position, 4,
                            TopicNewFragment.this.curPage, TopicNewFragment.this.topicType, false);
                }

            }
        });

        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                View itemView = view;
                // getTop is negative when the item is partly scrolled above the list, so top is
                // clamped to 0 and bottom becomes only the visible height.
                int top = itemView.getTop();//获取item的Top
                top = Math.max(top, 0);//取item的Top和0最大值，Top可能为负值
                int bottom;
                if (itemView.getTop() < 0) {
                    //如果这个头Top已经在屏幕外面了
                    bottom = itemView.getHeight() + itemView.getTop();
                } else {
                    bottom = itemView.getHeight();
                }
                int spanIndex =
                        ((StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams()).getSpanIndex();
                Log.i("spanIndex", "spanIndex=" + spanIndex);

                // Horizontal anchor chosen by column: with a 1080-pixel screen and a 360-pixel
                // item, span 0 gives 360-180=180, span 1 gives 540 and span 2 gives 540+360=900. x
                // is then that value minus 10dp.
                int centerX = getResources().getDisplayMetrics().widthPixels / 3;
                if (spanIndex == 0) {
                    centerX = getResources().getDisplayMetrics().widthPixels / 3 - itemView.getWidth()/2 ;
                } else if (spanIndex == 1) {
                    centerX = getResources().getDisplayMetrics().widthPixels / 2  ;
                } else if (spanIndex == 2) {
                    centerX = getResources().getDisplayMetrics().widthPixels / 2 + itemView.getWidth() ;
                }

                int x = centerX - DensityUtil.dp2px(getHostActivity(), 10);
                // The host must be a PersonalHomeActivity or the cast throws; its header, tab bar,
                // collapsed bar and floating view give the list's vertical offset on screen, less
                // 8dp.
                PersonalHomeActivity activity = ((PersonalHomeActivity) getHostActivity());
                int actHeight = 0;
                if (activity != null) {
                    actHeight = activity.headerView.getHeight() + activity.tabLayout.getHeight();
                    if (activity.isCollapsed) actHeight = activity.collapsedBar.getHeight() + activity.tabLayout.getHeight() +
                            (int) activity.floatView.getY() - DensityUtil.dp2px(getHostActivity(), 8);
                    else
                        actHeight = activity.headerView.getHeight() + activity.tabLayout.getHeight() - DensityUtil.dp2px(getHostActivity(), 8);
                }
                int y = 0;
                // If the item fits between top and the list bottom, y is its centre; otherwise y
                // is the centre of its visible part. Example: list height 1200, top 1000, item
                // height 400 gives 200<400, so y = actHeight+1000+100-10dp.
                if ((recyclerView.getHeight() - top) >= bottom) {
                    y = actHeight + top + bottom / 2 - DensityUtil.dp2px(getHostActivity(), 10);
                } else {
                    y = actHeight + top + (recyclerView.getHeight() - top) / 2 - DensityUtil.dp2px(getHostActivity(), 10);
                }
                String itemUserId = TopicNewFragment.this.adapter.getData().get(position).getUserId();
                String myUserId = UserPrefs.getInstance(getHostActivity()).getUserId();
                // The popup is offered only for items written by someone else, and then consumes
                // the long press, so the row's tap does not follow it.
                if (!myUserId.equals(itemUserId)) {
                    showShieldPopup(position, adapter, x, y);
                    return true;
                }
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        Log.i(tag, "test0607---" + "initData() type=" + topicType);
        // First load: curPage is 0 here, so offset 0 is requested.
        requestTopicPage();
    }

    /**
     * Top-up request used after rows are removed by the popup; it runs only while five or fewer
     * rows remain and the server has reported more data.
     */
    public final void loadData() {
        if (adapter.getData().size() <= 5 && hasMore) {
            curPage += 10;
            requestTopicPage();
        }
    }

    public final void onEmptyHook() {
    }

    /**
     * 初始化 微博 API
     */
    public final void initWeiBoInterface() {
        AuthInfo authInfo = new AuthInfo(getContext(), "YOUR_WEIBO_APP_KEY", "http://app.example/wbcallback.html", "");
        mWBAPI = WBAPIFactory.createWBAPI(getContext());
        mWBAPI.registerApp(getContext(), authInfo);
    }

    /**
     * Shows the no-network view. Its retry button shows the loading state and calls afterViewInit
     * after one second; the runnable then removes itself from the handler.
     */
    @Override
    public void onError2(String cmdId, Exception e) {
        Log.d(tag, "showErrorView() url=" + cmdId + " msg=" + e.getMessage());
        progressLayout.showError(R.mipmap.icon_no_network, getString(R.string.S0313), getString(R.string.S0314),
                getString(R.string.S0315), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progressLayout.showLoading();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                afterViewInit();
                                mHandler.removeCallbacks(this);
                            }
                        }, 1000);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicEvent(TopicEvent event) {
        // Every row whose topic id matches is updated. Only event type 1 (like state and like
        // count) is handled.
        if (event == null) return;
        String topicId = event.getTopicId();
        List<TopicListModel> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (adapter.getData().get(i).getTopicId().equals(topicId)) {
                int type = event.getType();
                int goodSum;
                int isGood;
                TextView textView;
                switch (type) {
                    case 1:
                        goodSum = event.getGoodSum();
                        isGood = event.getIsGood();
                        // 更新点赞按钮
                        textView = (TextView) adapter.getViewByPosition(i, R.id.tv_like_num);
                        adapter.getData().get(i).setGoodNum(goodSum);
                        adapter.getData().get(i).setIsGood(isGood);
                        if (textView != null) {
                            textView.setSelected(isGood == 1);
                            textView.setText(AppUtil.formatNumberSpaced(goodSum));
                        }
                        break;
                }
            }
        }

    }

    /**
     * A repeated non-zero offset is bumped by 10 without updating lastCurPage. Example:
     * lastCurPage 20 and curPage 20 request 30 and leave lastCurPage at 20. Otherwise curPage is
     * requested as is.
     */
    public void requestTopicPage() {
        // 近期热点
        if (curPage == lastCurPage && curPage != 0) {
            mPresenter.requestHotUserDetail(curPage + 10, keywords, topicType);
        } else {
            mPresenter.requestHotUserDetail(curPage, keywords, topicType);
        }
        lastCurPage = curPage;
    }

    @Override
    public void onProtoResponse(String cmdId, ResponseProto.responseMessage data) {
        super.onProtoResponse(cmdId, data);
        // Only successful replies to the hot-user-detail request are handled; other commands and
        // non-"0" codes are ignored here after the base class sees them.
        if (cmdId.equals(UrlConstants.hotUserDetailUrl) && data.getCode().equals("0")) {
            // 近期热点
            int mTopicCounts = ((PersonalHomeActivity) getActivity()).topicCount;
            // The proto reply is turned into JSON and parsed into MyTopicModel to get the list and
            // the has-more flag.
            String rspJson = JsonUtil.toJson(data);
            MyTopicModel model = JsonUtil.fromJson(rspJson, MyTopicModel.class);

            List<TopicListModel> listData = model.getData().getHotList();
            if (model.isSuccess()) {
                hasMore = model.getData().hasMoreData();
                Log.i("0000000000:", "mTopicCounts=:" + mTopicCounts);
                Log.i("0000000000:", "listData=:" + listData.size());
                Log.i("0000000000:", "isContinueLoad=:" + adapter.getData().size());
                Log.i("0000000000:", "isHasMoreData=:" + hasMore);
                Log.i("0000000000:", "page=:" + curPage);
                Log.i("0000000000:", "mType=:" + topicType);
                Log.i("0000000000:", "---------------------");
                // An empty first page with nothing more shows the empty layout, added only when hasFooterLayout
                // returns false, and returns before showContent. The progress layout is left in
                // its current state.
                if (!hasMore && listData.size() == 0 && curPage == 0) {
                    View emptyView;
                    emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null);
                    if (!adapter.hasFooterLayout()) {
                        adapter.setEmptyView(emptyView);
                    }
                    return;
                }
                progressLayout.showContent();
                // Offset 0 passes the list to setList; later offsets set the adapter keyword to the
                // first new topic id and pass the rows to addData.
                if (curPage == 0) {
                    adapter.setList(listData);
                } else {
                    if (listData.size() > 0) {
                        adapter.setKeyword(listData.get(0).getTopicId());
                    }
                    adapter.addData(listData);
                }
                if (hasMore) {
                    // After the first page, the offset is set to 10 and the second page is
                    // requested at once, so about two pages load before any scrolling. The loading
                    // footer (25dp spinner plus 16sp text) is built and added only at this point.
                    if (curPage == 0) {
                        curPage = 10;
                        requestTopicPage();
                        LinearLayout loadMoreLl = new LinearLayout(mActivity);
                        loadMoreLl.setOrientation(LinearLayout.HORIZONTAL);
                        loadMoreLl.setGravity(Gravity.CENTER);
                        loadMoreLl.setPadding(0, 20, 0, 20);

                        mLoadIv = new ImageView(mActivity);
                        LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(DensityUtil.dp2px(getContext(), 25),
                                DensityUtil.dp2px(getContext(), 25));
                        mLoadIv.setLayoutParams(pp);
                        AppUtil.loadAnimationWithLoops("anim/anim_loading.png", mLoadIv, 0);
                        loadMoreLl.addView(mLoadIv);

                        mLoadTv = new TextView(mActivity);
                        mLoadTv.setTextColor(getResources().getColor(R.color.text_deep_color));
                        mLoadTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        mLoadTv.setText(getResources().getString(R.string.label_loading));
                        ViewGroup.MarginLayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        p.setMargins(DensityUtil.dp2px(getContext(), 4), 0, 0, 0);
                        mLoadTv.setLayoutParams(p);
                        loadMoreLl.addView(mLoadTv);
                        adapter.addFooterView(loadMoreLl);
                    }
                } else if (adapter.getData().size() == 0) {
                    View emptyView;
                    emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null);
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.removeAllFooterView();
                }

            }
        }
    }

    /**
     * 显示屏蔽弹窗
     *
     * @param position
     * @param adapter
     */
    public final void showShieldPopup(int position, @NonNull BaseQuickAdapter adapter, int x, int y) {
        // type is the block category sent to addScreened ("3" for items of type 3, else "2"), and
        // reportType is the report category ("4" or "1"). Both branches read from this fragment's
        // adapter whatever adapter was passed in.
        String topicId, authorId, type, reportType;
        if (adapter instanceof PersonalInfoAdapter) {
            topicId = this.adapter.getData().get(position).getTopicId();
            authorId = this.adapter.getData().get(position).getUserId();
            type = this.adapter.getData().get(position).getType() == 3 ? "3" : "2";
            reportType = this.adapter.getData().get(position).getType() == 3 ? "4" : "1";
        } else {
            topicId = this.adapter.getData().get(position).getTopicId();
            authorId = this.adapter.getData().get(position).getUserId();
            type = "3";
            reportType = "4";
        }
        // The popup label reads as article or topic to match type.
        String tv = type.equals("3") ? getString(R.string.label_the_article) : getString(R.string.label_the_topic);
        //item长按后start popup ListItem
        ShieldPopWindow popWindow = new ShieldPopWindow(getHostActivity(), x, y, tv);
        popWindow.setListener(new ShieldPopWindow.ShieldListener() {
            @Override
            public void onTopic() {
                // Blocking needs a signed-in user; without one the login screen opens and the
                // popup stays.
                String myUserId = UserPrefs.getInstance(getHostActivity()).getUserId();
                if (TextUtils.isEmpty(myUserId)) {
                    PageNavigator.openLogin(getHostActivity());
                    return;
                }
                // 请求屏蔽
                actionPresenter.addScreened(type, topicId);
                // 刷新列表
                TopicNewFragment.this.adapter.removeAt(position);
                popWindow.dismiss();
                if (TopicNewFragment.this.adapter.getData().size() <= 5 && hasMore) {
                    loadData();
                }
            }

            @Override
            public void onAuthor() {
                String myUserId = UserPrefs.getInstance(getHostActivity()).getUserId();
                if (TextUtils.isEmpty(myUserId)) {
                    PageNavigator.openLogin(getHostActivity());
                    return;
                }
                // Blocking yourself is refused with a toast.
                if (myUserId.equals(authorId)) {
                    ToastUtils2.showToastMessageShort(getResources().getString(R.string.label_can_not_block_myslef));
                    popWindow.dismiss();
                    return;
                }
                // 请求屏蔽
                actionPresenter.addScreened("1", authorId);
                // 刷新列表
                TopicNewFragment.this.adapter.removeAt(position);
                popWindow.dismiss();
                if (TopicNewFragment.this.adapter.getData().size() <= 5 && hasMore) {
                    loadData();
                }
            }

            @Override
            public void onPolitical() {
                // Each report action sends the topic id, reportType and a fixed reason string,
                // then removes the row and tops up the list in the same way as the block actions.
                actionPresenter.report(topicId, reportType, getResources().getString(R.string.S0191));
                // 刷新列表
                TopicNewFragment.this.adapter.removeAt(position);
                if (TopicNewFragment.this.adapter.getData().size() <= 5 && hasMore) {
                    loadData();
                }
            }

            @Override
            public void onSexy() {
                actionPresenter.report(topicId, reportType, getResources().getString(R.string.S0192));
                // 刷新列表
                TopicNewFragment.this.adapter.removeAt(position);
                if (TopicNewFragment.this.adapter.getData().size() <= 5 && hasMore) {
                    loadData();
                }
            }

            @Override
            public void onViolence() {
                actionPresenter.report(topicId, reportType, getResources().getString(R.string.S0193));
                // 刷新列表
                TopicNewFragment.this.adapter.removeAt(position);
                if (TopicNewFragment.this.adapter.getData().size() <= 5 && hasMore) {
                    loadData();
                }
            }

            @Override
            public void onAd() {
                actionPresenter.report(topicId, reportType, getResources().getString(R.string.S0195));
                // 刷新列表
                TopicNewFragment.this.adapter.removeAt(position);
                if (TopicNewFragment.this.adapter.getData().size() <= 5 && hasMore) {
                    loadData();
                }
            }
        });
        popWindow.show(getFragmentManager(), null);
    }
}
