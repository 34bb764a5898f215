/*
 * Shows the document classes of one group and hands the document the user confirms back to the
 * hosting activity. onCreateView reads the group id, sets up the toolbar and list, then either
 * fetches the list through PhoneApi when listItems is still null or redraws the cached list. Fetch
 * results pass through getDocumentListener into listItems and setAdapter. When a row calls
 * onSendDocument, a confirm dialog tagged 141 opens, and its onIconClickListener callback returns
 * the chosen DocumentClass through mListener, which onAttach requires the activity to implement.
 */
package com.tallaren.superapp.fragment.message;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.ChooseDocumentActivity;
import com.tallaren.superapp.adapter.DocumentClassAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.model.DocumentClass;
import com.tallaren.superapp.fragment.BaseRecyclerViewFragment;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.holder.DocumentClassHolder;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.restful.api.PhoneApi;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class ChooseDocumentFragment extends BaseRecyclerViewFragment implements
        BaseRecyclerViewFragment.EmptyViewListener, View.OnClickListener,
        DocumentClassHolder.OnDocumentListener, ClickListener.IconListener {

    private static final String TAG = "ChooseDocumentFragment";
    /**
     * Volley request tag whose pending requests onDestroyView cancels.
     */
    private static final String TAG_GET_DOCUMENT = "TAG_GET_DOCUMENT";

    /**
     * Contract the host activity must implement to receive the confirmed document; onAttach casts
     * the activity to it and throws if it does not implement it.
     */
    public interface OnFragmentInteractionListener {
        void onReturnData(DocumentClass document);
    }

    private RecyclerView mRecyclerView;
    private Resources mRes;
    /**
     * Null means not loaded yet, and only then does getDataAndDrawDetail start a request; an empty
     * list means loaded with no documents.
     */
    private ArrayList<DocumentClass> listItems = null;
    private String groupId;

    private ChooseDocumentActivity mParentActivity;
    private ApplicationController mApplication;
    private EllipsisTextView mAbTitle;
    private DocumentClassAdapter mAdapter;

    private OnFragmentInteractionListener mListener;

    /**
     * Result contract for requestData: onError gets -2 for no network, -1 for a failed request, a
     * missing code or an unparsable response, and otherwise the server code when it is not 200.
     */
    public interface GetDocumentListener {
        void onSuccess(ArrayList<DocumentClass> documentClasses);

        void onError(int code);
    }

    /**
     * onSuccess caches the list and rebinds it, and onError shows one generic toast whatever the
     * code; both first hide the empty view shown while loading.
     */
    private GetDocumentListener getDocumentListener = new GetDocumentListener() {
        @Override
        public void onSuccess(ArrayList<DocumentClass> documentClasses) {
            hideEmptyView();
            listItems = documentClasses;
            setAdapter();
        }

        @Override
        public void onError(int code) {
            hideEmptyView();
            mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
        }
    };

    private void findComponentViews(View rootView, ViewGroup container, LayoutInflater inflater) {
        mRecyclerView = (RecyclerView) rootView.findViewById(AppResources.id.recycler_view);
        // The third argument is this fragment, which implements EmptyViewListener.
        createView(inflater, mRecyclerView, this);
        hideEmptyView();
    }

    /**
     * Saved state is checked before the arguments, so a recreated fragment keeps the id written in
     * onSaveInstanceState; groupId stays null when neither holds it.
     */
    private void getData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            groupId = savedInstanceState.getString("group_id");
        } else if (getArguments() != null) {
            groupId = getArguments().getString("group_id");
        }
    }

    /**
     * Three cases: not loaded yet starts the progress view and a request, a cached empty list
     * shows the empty note, and a cached non-empty list is bound directly without a new request.
     */
    private void getDataAndDrawDetail() {
        if (listItems == null) {
            showProgressLoading();
            requestData(groupId, getDocumentListener);
        } else {
            if (listItems.isEmpty()) {
                hideEmptyView();
                showEmptyNote(mRes.getString(AppResources.string.document_emtpy));
            } else {
                hideEmptyView();
                setAdapter();
            }
        }
    }

    public static ChooseDocumentFragment newInstance(String groupId) {
        ChooseDocumentFragment fragment = new ChooseDocumentFragment();
        Bundle args = new Bundle();
        args.putString("group_id", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The group id arrives here as message and is sent as the request body. With no network the
     * listener fails at once with -2 and no request is made. A reply like {"code":200} with no
     * objects_info still succeeds with an empty list, while {"code":404} calls onError(404). Each
     * objects_info element is mapped to a DocumentClass by Gson, and any parse exception becomes
     * onError(-1).
     */
    private void requestData(String message, GetDocumentListener listener) {
        mApplication.getReengAccountBusiness();
        boolean isConnected = NetworkHelper.isConnectInternet(mApplication);
        if (!isConnected) {
            // -2: no network connection
            listener.onError(-2);
            return;
        }
        PhoneApi.getInstance().requestData(mApplication, message, new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                Log.e(TAG, "onErrorResponse" + message);
                listener.onError(-1);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                Log.i(TAG, "requestData response: " + response);
                // Stays -1 when the reply has no code field, which then goes to onError.
                int code = -1;
                try {
                    JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                    if (jsonObject.has("code")) {
                        code = jsonObject.get("code").getAsInt();
                    }
                    if (code == 200) {
                        ArrayList<DocumentClass> listHistory = new ArrayList<>();
                        if (jsonObject.has("objects_info")) {
                            JsonArray array = jsonObject.getAsJsonArray("objects_info");
                            if (array != null) {
                                int size = array.size();
                                for (int i = 0; i < size; i++) {
                                    Gson gson = new Gson();
                                    listHistory.add(gson.fromJson(array.get(i), DocumentClass.class));
                                }
                            }
                        }
                        listener.onSuccess(listHistory);
                    } else {
                        listener.onError(code);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception:", e);
                    listener.onError(-1);
                }
            }
        });
    }

    @Override
    public void onRetryClick() {

    }

    @Override
    public void onAttach(Activity activity) {
        Log.d(TAG, "onAttach");
        super.onAttach(activity);
        // This cast throws ClassCastException for any activity that is not a
        // ChooseDocumentActivity, before the listener check below runs.
        mParentActivity = (ChooseDocumentActivity) activity;
        mApplication = (ApplicationController) activity.getApplicationContext();
        mRes = mApplication.getResources();
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            // Rethrown with the activity's name so the failure shows which host lacks the
            // interface.
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.id.ab_back_btn) {
            mParentActivity.onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        View rootView = inflater.inflate(AppResources.layout.fragment_recycle_view, container, false);
        getData(savedInstanceState);
        setToolbar(inflater);
        findComponentViews(rootView, container, inflater);
        getDataAndDrawDetail();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        Log.d(TAG, "onDestroyView");
        // Cancelled before the view is torn down.
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(
                TAG_GET_DOCUMENT);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        Log.d(TAG, "onDetach");
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        // 141: confirmation of sending a document
        if (menuId == 141) {
            // entry is the DocumentClass that showConfirmSendDocument gave the dialog, and menu id
            // 141 marks that dialog's confirm action.
            mListener.onReturnData((DocumentClass) entry);
        }
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back by getData when the fragment is recreated.
        outState.putString("group_id", groupId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSendDocument(DocumentClass dc) {
        showConfirmSendDocument(dc);
    }

    private void setAdapter() {
        // The adapter is reused only while the recycler still has an adapter; a freshly created
        // view has none even when mAdapter survives, so a new adapter, layout manager and
        // listeners are installed.
        if (mAdapter != null && mRecyclerView.getAdapter() != null) {
            mAdapter.setListItems(listItems);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter = new DocumentClassAdapter(mApplication, listItems, this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mApplication));
            mRecyclerView.setAdapter(mAdapter);
            setItemListViewListener();
        }
    }

    private void setItemListViewListener() {
        mAdapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View v, int position, Object obj) {

            }

            @Override
            public void onLongClick(View v, int position, Object obj) {
                Log.d(TAG, "onLongClick: " + position);
            }
        });
        // Adds the application's pause-on-scroll listener, built with a null argument.
        mRecyclerView.addOnScrollListener(mApplication
                .getPauseOnScrollRecyclerViewListener(null));
    }

    private void setToolbar(LayoutInflater mInflater) {
        // The ab_detail_no_action layout must become the activity's custom toolbar view before the
        // title and back button are looked up in it.
        mParentActivity.setCustomViewToolBar(mInflater.inflate(AppResources.layout.ab_detail_no_action, null));
        View actionBarView = mParentActivity.getToolBarView();
        mAbTitle = (EllipsisTextView) actionBarView.findViewById(AppResources.id.ab_title);
        mAbTitle.setText(mRes.getString(AppResources.string.title_document_group));
        ImageView mAbBack = (ImageView) actionBarView.findViewById(AppResources.id.ab_back_btn);
        // Back taps reach onClick, which checks for the ab_back_btn id.
        mAbBack.setOnClickListener(this);
    }

    private void showConfirmSendDocument(DocumentClass dc) {
        String positive = mRes.getString(AppResources.string.ok);
        String negative = mRes.getString(AppResources.string.cancel);
        // The confirm text is the document_confirm_send format filled with the document's name.
        String content = String.format(mRes.getString(AppResources.string.document_confirm_send), dc.getName());
        // Passes this fragment as the icon listener, dc as the entry and 141 as the menu id, which
        // onIconClickListener matches to return dc.
        PopupHelper.getInstance().showDialogConfirm(mParentActivity, null, content,
                positive, negative, this, dc, 141);

    }
}
