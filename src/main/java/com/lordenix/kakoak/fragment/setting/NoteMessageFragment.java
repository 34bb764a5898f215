/*
 * Shows the user's saved notes as a paged list: each page is read from NoteRepository on a
 * background task and appended to the notes list that backs the adapter. The first page is
 * requested once the activity is created. The recycler and adapter are built when the first result
 * arrives, and an endless-scroll listener then asks for further pages while hasMore is true. Row
 * actions delete a note after confirmation, edit its text in a dialog and save it back, or open
 * the chat thread it belongs to. An empty first page, or deleting the last note, shows a
 * placeholder added to the root view.
 */
package com.lordenix.kakoak.fragment.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.note.ContactEntry;
import com.lordenix.kakoak.fragment.BaseRecyclerViewFragment;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.NoteRepository;
import com.lordenix.kakoak.ui.dialog.InputDialog2;
import com.lordenix.kakoak.ui.recyclerview.DividerItemDecoration;
import com.lordenix.kakoak.ui.recyclerview.headerfooter.EndlessScrollListener;
import com.lordenix.kakoak.v5.adapter.BlockContactAdapter;
import com.lordenix.kakoak.v5.dialog.DialogConfirm;
import com.lordenix.kakoak.v5.home.base.BaseDialogFragment;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.List;

public class NoteMessageFragment extends BaseSettingFragment implements BaseRecyclerViewFragment.RecyclerRetryListener {

    @BindView(R.id.recycler_view_setting)
    RecyclerView mRecyclerView;

    private View rootView;

    private LinearLayoutManager layoutManager;
    private BlockContactAdapter adapter;
    /**
     * Backing list handed to the adapter; each loaded page is appended to it, and it is cleared
     * only when a result arrives while page is 1.
     */
    private List<ContactEntry> notes = new ArrayList<>();
    /**
     * Page index last requested; starts at 1 and is overwritten by the scroll listener before each
     * further load, so onNotesLoaded can tell the first page from later ones.
     */
    private int page = 1;
    /**
     * Set true in onCreate and cleared once a page returns fewer than 15 entries; while false the
     * scroll listener requests nothing.
     */
    private boolean hasMore;
    /**
     * Inflated at most once by showEmptyView and reused on later calls.
     */
    private View emptyView;

    public NoteMessageFragment() {
    }

    /**
     * Attaches an empty Bundle; the fragment reads no arguments.
     */
    public static NoteMessageFragment newInstance() {
        NoteMessageFragment fragment = new NoteMessageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_view_setting_v5;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasMore = true;
    }

    @Override
    protected void setupViews(View view) {
        setToolbarTitle(R.string.setting_note_message_content);
        // Kept because showEmptyView later casts it to ViewGroup and adds the placeholder into it.
        this.rootView = view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first load; page is still 1 here, so the result replaces whatever notes
        // holds.
        loadPage(page);
    }

    private void loadPage(int index) {
        // A new task is created for every load because an AsyncTask instance can be executed only
        // once.
        LoadNotesTask task = new LoadNotesTask();
        task.execute(index);
    }

    private class LoadNotesTask extends AsyncTask<Integer, Void, ArrayList<ContactEntry>> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected ArrayList<ContactEntry> doInBackground(Integer... params) {
            return loadNotes(params);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            onProgress(values);
        }

        @Override
        protected void onPostExecute(ArrayList<ContactEntry> result) {
            onNotesLoaded(result);
        }

        /**
         * params[0] is the page index passed to execute; runs off the main thread.
         */
        protected ArrayList<ContactEntry> loadNotes(Integer... params) {
            return NoteRepository.getInstance(application).getNotes(params[0]);
        }

        protected void onProgress(Void... values) {
        }

        /**
         * Runs on the main thread via onPostExecute; a null result is treated as an empty page.
         * For example, a page of 10 entries clears hasMore and stops further loads, while a page
         * of 15 keeps it true.
         */
        protected void onNotesLoaded(ArrayList<ContactEntry> result) {
            if (result == null) {
                result = new ArrayList<>();
            }

            if (notes == null) {
                notes = new ArrayList<>();
            }

            // a short page means there is nothing more to load
            if (result.size() < 15) {
                hasMore = false;
            }

            // Only the first page clears the list and can show the placeholder; an empty later
            // page just appends nothing.
            if (page == 1) {
                notes.clear();
                if (result.isEmpty()) {
                    showEmptyView();
                }
            }
            notes.addAll(result);

            updateAdapter();
        }
    }

    /**
     * Builds the recycler on first use, then gives the adapter the whole notes list rather than
     * only the newest page.
     */
    private void updateAdapter() {
        if (adapter == null) {
            setupRecycler();
        }

        adapter.setItems(notes);
    }

    private void setupRecycler() {
        // Without the activity nothing is built and adapter stays null.
        if (settingActivity == null) {
            return;
        }

        layoutManager = new LinearLayoutManager(settingActivity, LinearLayoutManager.VERTICAL, false);
        adapter = new BlockContactAdapter(settingActivity, 2);

        adapter.setListener(new BlockContactAdapter.ContactActionListener() {
            @Override
            public void onDeleteClick(int position) {
                // The confirmation shows the note's own content as its message, under the
                // delete_message title.
                DialogConfirm dialogConfirm = DialogConfirm.newInstance(NoteMessageFragment.this.getString(R.string.delete_message), notes.get(position).getContent(), 0, R.string.delete, R.string.cancel);
                dialogConfirm.setListener(new BaseDialogFragment.DialogActionListener() {
                    @Override
                    public void onLeftClicked() {
                        NoteMessageFragment.this.deleteNote(NoteMessageFragment.this.notes.get(position));
                        NoteMessageFragment.this.adapter.removeItem(position);
                    }

                    @Override
                    public void onOptionSelected(int index) {
                    }
                });
                dialogConfirm.show(NoteMessageFragment.this.getChildFragmentManager(), "");
            }

            @Override
            public void onEditClick(int position) {
                ContactEntry contactEntry = notes.get(position);

                InputDialog2 editDialog = new InputDialog2(settingActivity, true);
                editDialog.setInputText(contactEntry.getContent());
                editDialog.setMultiLine(true);
                editDialog.setShowKeyboard(true);
                // VIP accounts may enter up to 6000 characters, others 3000.
                int maxLen = application.getAccountBusiness().isVip() ? 6000 : 3000;
                editDialog.setMaxLength(maxLen);
                editDialog.setTitleText(getString(R.string.edit));
                editDialog.setNegativeLabel(getString(R.string.cancel));
                editDialog.setPositiveLabel(getString(R.string.save));
                // Saving writes the new text into the same ContactEntry held in notes, so the list
                // already holds it when editNote persists it and refreshes the rows.
                editDialog.setPositiveListener(message -> saveEditedNote(contactEntry, message))
                        .setOnDismissListener(dialog -> onEditDismissed(dialog));
                editDialog.show();
            }

            private void saveEditedNote(ContactEntry contactEntry, String message) {
                contactEntry.setContent(message);
                editNote(contactEntry);
            }

            private void onEditDismissed(DialogInterface dialogInterface) {
                // Hides the keyboard after the edit dialog closes, whichever button closed it.
                settingActivity.hideKeyboardDelayed();
            }

            @Override
            public void onOpenClick(int position) {
                ContactEntry contactEntry = notes.get(position);
                ChatThread chatThread;
                // Thread type 0 uses findChatThread, 1 uses findGroupThread and any other value
                // findRoomThread, all with the note's thread id.
                if (contactEntry.getThreadType() == 0) {
                    chatThread = application.getThreadBusiness().findChatThread(contactEntry.getThreadId());
                } else if (contactEntry.getThreadType() == 1) {
                    chatThread = application.getThreadBusiness().findGroupThread(contactEntry.getThreadId());
                } else {
                    chatThread = application.getThreadBusiness().findRoomThread(contactEntry.getThreadId());
                }

                if (chatThread != null) {
                    openThread(chatThread);
                } else {
                    // A note whose thread no longer exists only produces a toast.
                    settingActivity.showToastResAsync(R.string.error_thread_not_found);
                }
            }
        });

        if (mRecyclerView != null) {
            mRecyclerView.a(new DividerItemDecoration(settingActivity, 1));
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.a(new EndlessScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page) {
                    if (hasMore) {
                        NoteMessageFragment.this.page = page;
                        loadPage(page);
                    }
                }
            });
        }
    }

    @Override
    public String getTitleText() {
        // The toolbar title is set through setToolbarTitle in setupViews instead.
        return null;
    }

    public void openThread(ChatThread currentThread) {
        final ChatThread thread = currentThread;
        ChatNavigator.openChat(settingActivity, thread);
    }

    /**
     * Persists the edited entry, then redraws every row, because the edited position is not passed
     * in.
     */
    public void editNote(Object item) {
        ContactEntry contact = (ContactEntry) item;
        NoteRepository.getInstance(application).updateNote(contact);
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes the entry from notes by object equality, after the repository delete; an emptied
     * list brings back the placeholder.
     */
    private void deleteNote(Object item) {
        ContactEntry contact = (ContactEntry) item;
        NoteRepository.getInstance(application).deleteNote((Object) contact);
        notes.remove(contact);
        if (notes.isEmpty()) {
            showEmptyView();
        }
    }

    /**
     * Inflates the placeholder only when context and rootView are both available, sizes it to fill
     * the parent and fills in the empty-list texts. Later calls only make the existing view
     * visible again.
     */
    private void showEmptyView() {
        if (emptyView == null && getContext() != null && rootView != null) {
            emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_view_empty_setting_v5, null, false);
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            emptyView.setLayoutParams(params);
            AppCompatTextView title = (AppCompatTextView) emptyView.findViewById(R.id.tvEmptyTitle);
            AppCompatTextView description = (AppCompatTextView) emptyView.findViewById(R.id.tvEmptyDescription);
            title.setText(R.string.saved_message_list_empty);
            description.setText(R.string.saved_message_list_empty_des);
            ((ViewGroup) rootView).addView(emptyView);
        }

        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRetry() {

    }
}
