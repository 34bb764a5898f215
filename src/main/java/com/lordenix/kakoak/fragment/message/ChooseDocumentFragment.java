/*
 * Shows the documents of one group in a list and hands the document the user confirms back to the
 * hosting activity. On view creation it reads the group id, installs a toolbar with a title and
 * back button, and loads the list. Loading sends a signed GET request built from the account's
 * user id, access token and a timestamp, parses the JSON reply into DocumentData objects, and
 * delivers them through requestCallback, which stores them in documents and fills the adapter.
 * Tapping a document opens a confirm dialog that is given this fragment as its listener, and
 * onIconClickListener passes the confirmed entry to the activity's DocumentSelectListener.
 */
package com.lordenix.kakoak.fragment.message;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordenix.kakoak.business.UserAccount;
import com.lordenix.kakoak.activity.ChooseDocumentActivity;
import com.lordenix.kakoak.adapter.DocumentAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.DocumentData;
import com.lordenix.kakoak.manager.AppManager;
import com.lordenix.kakoak.fragment.BaseRecyclerViewFragment;
import com.lordenix.kakoak.helper.AppStorage;
import com.lordenix.kakoak.helper.CallHelper.RequestSigner;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.RequestManager;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.holder.ChatTitleHelper;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

/**
 * Acts as its own click, confirm-dialog, retry and document listener, so each of those callbacks
 * lands in a method of this class.
 */
public class ChooseDocumentFragment extends BaseRecyclerViewFragment implements View.OnClickListener,
        AppManager.IconClickListener,
        BaseRecyclerViewFragment.RecyclerRetryListener,
        ChatTitleHelper.DocumentClickListener {
    private static final String TAG = ChooseDocumentFragment.class.getSimpleName();
    private ChooseDocumentActivity activity;
    private ApplicationController appController;
    private DocumentSelectListener listener;
    private Resources resources;
    private EllipsisTextView titleView;
    private RecyclerView recyclerView;
    private DocumentAdapter adapter;
    /**
     * Null means no load has finished yet, and loadDocuments uses that to choose between
     * requesting and redrawing; an empty list is a finished load with no rows.
     */
    private ArrayList<DocumentData> documents = null;
    /**
     * Read from saved state or arguments in restoreGroupId and written back in onSaveInstanceState
     * under the same "group_id" key; it goes into both the signed text and the request URL.
     */
    private String groupId;

    /**
     * The id is stored under "group_id", the key restoreGroupId falls back to when there is no
     * saved state.
     */
    public static ChooseDocumentFragment newInstance(String groupId) {
        ChooseDocumentFragment fragment = new ChooseDocumentFragment();
        Bundle args = new Bundle();
        args.putString("group_id", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Casts the host twice: to ChooseDocumentActivity for toolbar and toast calls, and to
     * DocumentSelectListener for results. A host that is not a DocumentSelectListener gets a
     * ClassCastException rethrown with a message, so the mismatch surfaces at attach time rather
     * than on selection.
     */
    @Override
    public void onAttach(Activity activity) {
        Logger.i(TAG, "onAttach");
        super.onAttach(activity);
        this.activity = (ChooseDocumentActivity) activity;
        appController = (ApplicationController) activity.getApplicationContext();
        resources = appController.getResources();
        try {
            listener = (DocumentSelectListener) activity;
        } catch (ClassCastException e) {
            Logger.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.i(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_recycle_view, container, false);
        // restoreGroupId runs before loadDocuments because the request needs groupId, and
        // setupToolbar relies on activity, which onAttach has already set.
        restoreGroupId(savedInstanceState);
        setupToolbar(inflater);
        setupRecyclerView(view, container, inflater);
        // On a new fragment this starts the network request; if the view is rebuilt while
        // documents is already filled, it redraws without a new request.
        loadDocuments();
        return view;
    }

    @Override
    public void onDestroyView() {
        Logger.i(TAG, "onDestroyView");
        // Uses the same tag that requestDocuments queues its request under, so a pending load is
        // cancelled when the view goes away.
        RequestManager.getInstance(appController).cancelRequest("TAG_GET_DOCUMENT");
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        Logger.i(TAG, "onResume");
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("group_id", groupId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        Logger.i(TAG, "onDetach");
        super.onDetach();
        // Cleared so the fragment keeps no reference to the detached host.
        listener = null;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onDocumentClick(DocumentData data) {
        showSendConfirm(data);
    }


    private void setupToolbar(LayoutInflater inflater) {
        View viewToolbar = inflater.inflate(R.layout.ab_detail_no_action, null);
        activity.setCustomViewToolBar(viewToolbar);
        View toolbar = activity.getToolBar();
        titleView = (EllipsisTextView) toolbar.findViewById(R.id.ab_title);
        titleView.setText(resources.getString(R.string.title_document_group));
        ImageView backButton = (ImageView) toolbar.findViewById(R.id.ab_back_btn);
        backButton.setOnClickListener(this);
    }

    /**
     * Saved state wins over arguments, so after recreation the id saved in onSaveInstanceState is
     * used; with neither, groupId keeps its current value, which is null on a new instance.
     */
    private void restoreGroupId(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            groupId = savedInstanceState.getString("group_id");
        } else if (getArguments() != null) {
            groupId = getArguments().getString("group_id");
        }
    }

    private void setupRecyclerView(View view, ViewGroup container, LayoutInflater inflater) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The empty view is created with this fragment as its third argument and hidden at once,
        // so only the loading indicator or the list shows until the request ends.
        setupEmptyView(inflater, recyclerView, this);
        hideEmptyView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ab_back_btn:
                activity.onBackPressed();
                break;
        }
    }

    /**
     * Handles the confirm dialog started in showSendConfirm, where the entry is the DocumentData
     * given there and 141 is the id passed with it; any other id is ignored.
     */
    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        switch (menuId) {
            case 141:
                listener.onDocumentSelected((DocumentData) entry);
                break;
        }
    }


    /**
     * The message is the document_confirm_send format with the file name as its argument; this
     * fragment, the document and 141 are handed to the dialog so onIconClickListener can match the
     * answer.
     */
    private void showSendConfirm(DocumentData data) {
        String strOk = resources.getString(R.string.ok);
        String strCancel = resources.getString(R.string.cancel);
        String msg = String.format(resources.getString(R.string.document_confirm_send), data.getFileName());
        DialogHelper.getInstance().showConfirm(activity, null, msg, strOk, strCancel, this, data,
                141);
    }


    /**
     * Three cases: when documents is null, a request starts behind the loading indicator; an empty
     * list shows the document_emtpy message; otherwise the existing list is shown again.
     */
    private void loadDocuments() {
        if (documents == null) {
            showLoading();
            requestDocuments(groupId, requestCallback);
        } else {
            if (documents.isEmpty()) {
                hideEmptyView();
                showEmptyMessage(resources.getString(R.string.document_emtpy));
            } else {
                hideEmptyView();
                showDocuments();
            }
        }
    }

    /**
     * Both branches hide the empty view first. onSuccess replaces documents even when the list is
     * empty, so an empty result shows an empty list, not the empty message. onError ignores the
     * code and shows one generic toast for no network (-2), a failure without a server code (-1)
     * and any non-200 server code.
     */
    private DocumentRequestCallback requestCallback = new DocumentRequestCallback() {
        @Override
        public void onSuccess(final ArrayList<DocumentData> result) {
            hideEmptyView();
            documents = result;
            showDocuments();
        }

        @Override
        public void onError(final int code) {
            hideEmptyView();
            activity.showToastResAsync(R.string.e601_error_but_undefined);
        }
    };

    /**
     * Builds a signed GET URL and queues it under "TAG_GET_DOCUMENT". Outcomes: -2 without a
     * network, the server code when it is not 200, -1 on a Volley error or an exception while
     * handling the reply, and otherwise onSuccess with the parsed list.
     */
    private void requestDocuments(String groupId, DocumentRequestCallback callback) {
        final UserAccount account = appController.getAccountManager();
        if (!NetworkUtils.isConnected(appController)) {
            callback.onError(-2);
            return;
        }
        // The user id is encoded for the URL. The signature input is userId + groupId +
        // accessToken + ts, so user "7", group "g1", token "t" and ts 1000 give "7g1t1000"; this
        // is signed together with the access token and then encoded.
        String u = RequestSigner.encode(account.getUserId());
        // The same timestamp is both signed and sent in the URL, so it is read once; two separate
        // reads could make the signed and sent values differ.
        long ts = TimeUtils.getCurrentTime();
        String tmp = RequestSigner.sign(appController, account.getUserId() + groupId + account.getAccessToken() + ts
                , account.getAccessToken());
        String metaSigned = RequestSigner.encode(tmp);
        // The endpoint template is filled in this order: encoded user id, encoded group id,
        // timestamp, encoded signature.
        String url = String.format(ServerConfig.getInstance(appController).getUrl(AppStorage.ApiEndpoint
                .GET_GROUP_DOCUMENT), u, RequestSigner.encode(groupId), String.valueOf(ts), metaSigned);
        StringRequest postReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Logger.d(TAG, "requestData response: " + response);
                        try {
                            JsonObject responseObject = new JsonParser().parse(response).getAsJsonObject();
                            // A reply without a "code" field keeps -1 and is therefore reported as
                            // an error, like any code other than 200.
                            int code = -1;
                            if (responseObject.has("code")) {
                                code = responseObject.b("code").getAsInt();
                            }
                            if (code != 200) {
                                callback.onError(code);
                                return;
                            }
                            ArrayList<DocumentData> datas = new ArrayList<>();
                            // A 200 reply with no "objects_info" field, or with a null array,
                            // still succeeds with an empty list.
                            if (responseObject.has("objects_info")) {
                                JsonArray array = responseObject.getAsJsonArray("objects_info");
                                if (array != null) {
                                    int size = array.a();
                                    Gson gson = new Gson();
                                    for (int i = 0; i < size; i++) {
                                        JsonElement element = array.a(i);
                                        // Each element is mapped to DocumentData by Gson and added
                                        // in the order the server sent it.
                                        DocumentData data = gson.fromJson(element, DocumentData.class);
                                        datas.add(data);
                                    }
                                }
                            }
                            callback.onSuccess(datas);

                        } catch (Exception ex) {
                            Logger.e(TAG, "Exception:", ex);
                            callback.onError(-1);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.e(TAG, "onErrorResponse" + error.toString());
                        callback.onError(-1);
                    }
                }
        );
        // The tag must match the one onDestroyView cancels.
        RequestManager.getInstance(appController).addRequest(postReq, "TAG_GET_DOCUMENT", false);
    }

    /**
     * Codes passed to onError here: -2 for no network, -1 for a failure without a server code,
     * otherwise the server's own code.
     */
    public interface DocumentRequestCallback {
        void onSuccess(ArrayList<DocumentData> result);

        void onError(int errorCode);
    }

    public interface DocumentSelectListener {
        void onDocumentSelected(DocumentData data);
    }

    /**
     * Reuses the adapter only while the RecyclerView still has one. After the view is rebuilt, the
     * new RecyclerView has none, so a fresh adapter and layout manager are installed. documents
     * must be set before this call.
     */
    private void showDocuments() {
        if (adapter != null && recyclerView.getAdapter() != null) {
            adapter.setDocuments(documents);
            adapter.notifyDataSetChanged();
        } else {
            adapter = new DocumentAdapter(appController, documents, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(appController));
            recyclerView.setAdapter(adapter);
            setupAdapterListeners();
        }
    }

    /**
     * Item clicks do nothing and long clicks only log the position; the fragment itself is also
     * passed to the adapter in showDocuments.
     */
    private void setupAdapterListeners() {
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
            }

            @Override
            public void onLongClick(View view, int position, Object object) {
                Logger.i(TAG, "onLongClick: " + position);
            }
        });

        recyclerView.a(appController.getItemAnimator((RecyclerView.m) null));
    }
}
