/*
 * Binds a DocumentClass to a row that shows its name and a send button. Pressing the button hands
 * the bound entry to the OnDocumentListener given at construction. setElement both stores the
 * entry and attaches the click listener, so the button always acts on the entry bound last.
 */
package com.tallaren.superapp.holder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.database.model.DocumentClass;

public class DocumentClassHolder extends BaseViewHolder implements View.OnClickListener{
	private TextView mTvwName;
	private Button mBtnSend;
	private Context mContext;
	/**
	 * Entry bound last; onClick passes it to the listener.
	 */
	private DocumentClass entry;
	private OnDocumentListener mListener;
	public DocumentClassHolder(View v, Context mContext, OnDocumentListener mListener) {
		super(v);
		this.mContext = mContext;
		this.mListener = mListener;
		mTvwName = (TextView) v.findViewById(R.id.holder_document_name);
		mBtnSend = (Button) v.findViewById(R.id.holder_document_button);
	}

	@Override
	public void setElement(Object element) {
		DocumentClass en = (DocumentClass) element;
		entry = en;
		mTvwName.setText(en.getName());
		// Attaching the listener again on each bind only replaces it with this same holder, so
		// listeners never pile up.
		setViewListeners();
	}

	private void setViewListeners() {
		mBtnSend.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View arg0) {
		// Only the send button's id reaches the listener; any other view id is ignored.
		switch (arg0.getId()) {
		case R.id.holder_document_button:
			mListener.onSendDocument(entry);
			break;
		default:
			break;
		}		
	}	
	
	/**
	 * Implemented by the owner of the list to act on the chosen document.
	 */
	public interface OnDocumentListener{
		void onSendDocument(DocumentClass document);
	}

}
