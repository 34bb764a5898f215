package com.tallaren.superapp.ui.tokenautocomplete;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import com.tallaren.superapp.business.FeedBusiness;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.onmedia.TagLordeNix;

import java.util.ArrayList;

/**
 * Text input with user tags: typing "@" and some letters shows the matching users (the adapter's
 * filter); a picked user is written by name and kept as a tag. getTextTag gives the text with each
 * tagged name in its tag form ("@" and the nickname or the masked number) for the server.
 */
public class TagsCompletionView extends AppCompatMultiAutoCompleteTextView {
    private final ArrayList<PhoneNumber> tags = new ArrayList<>();
    private Object selectedObject;
    private TextMenuSelect textMenuSelect;
    private final AtTokenizer tokenizer = new AtTokenizer();

    public TagsCompletionView(Context context) {
        this(context, null);
    }

    public TagsCompletionView(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.autoCompleteTextViewStyle);
    }

    public TagsCompletionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTokenizer(tokenizer);
    }

    public void setTextMenuSelect(TextMenuSelect textMenuSelect) {
        this.textMenuSelect = textMenuSelect;
    }

    public void setSelectedObject(Object object) {
        this.selectedObject = object;
    }

    /**
     * Writes the user's name as a tag at the end of the text.
     */
    public void addObject(Object object) {
        if (!(object instanceof PhoneNumber)) return;
        PhoneNumber phoneNumber = (PhoneNumber) object;
        if (!tags.contains(phoneNumber)) tags.add(phoneNumber);
        append(phoneNumber.getName() + " ");
        selectedObject = null;
    }

    /**
     * Forgets the tags (the text stays).
     */
    public void resetObject() {
        tags.clear();
        selectedObject = null;
    }

    /**
     * The tagged users whose names are still in the text.
     */
    public ArrayList<PhoneNumber> getUserInfo() {
        ArrayList<PhoneNumber> present = new ArrayList<>();
        String text = getText() == null ? "" : getText().toString();
        for (PhoneNumber phoneNumber : tags) {
            if (!TextUtils.isEmpty(phoneNumber.getName()) && text.contains(phoneNumber.getName())) present.add(phoneNumber);
        }
        return present;
    }

    public String getTextTag() {
        String text = getText() == null ? "" : getText().toString();
        for (TagLordeNix tag : FeedBusiness.getListTagFromListPhoneNumber(getUserInfo())) {
            if (!TextUtils.isEmpty(tag.getContactName())) text = text.replace(tag.getContactName(), tag.getTagName());
        }
        return text;
    }

    /**
     * Suggestions show only for a token that follows "@".
     */
    @Override
    public boolean enoughToFilter() {
        Editable editable = getText();
        int end = getSelectionEnd();
        if (editable == null || end < 0) return false;
        int start = tokenizer.findTokenStart(editable, end);
        return start > 0 && editable.charAt(start - 1) == '@' && end - start >= getThreshold();
    }

    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        selectedObject = selectedItem;
        if (selectedItem instanceof PhoneNumber) return ((PhoneNumber) selectedItem).getName();
        return super.convertSelectionToString(selectedItem);
    }

    @Override
    protected void replaceText(CharSequence text) {
        clearComposingText();
        Editable editable = getText();
        int end = getSelectionEnd();
        int start = tokenizer.findTokenStart(editable, end);
        if (start > 0 && editable.charAt(start - 1) == '@') start--;
        editable.replace(start, end, tokenizer.terminateToken(text));
        if (selectedObject instanceof PhoneNumber && !tags.contains(selectedObject)) tags.add((PhoneNumber) selectedObject);
        selectedObject = null;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        boolean handled = super.onTextContextMenuItem(id);
        if (textMenuSelect != null && (id == android.R.id.paste || id == android.R.id.pasteAsPlainText)) {
            textMenuSelect.onMenuPaste();
        }
        return handled;
    }

    public interface TextMenuSelect {
        void onMenuPaste();
    }

    /**
     * A token is the text after "@" up to the cursor (the filter gets it without the "@"); the
     * picked name replaces "@" and the token.
     */
    private static class AtTokenizer implements Tokenizer {
        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            int i = cursor;
            while (i > 0 && text.charAt(i - 1) != '@' && !Character.isWhitespace(text.charAt(i - 1))) i--;
            return i > 0 && text.charAt(i - 1) == '@' ? i : cursor;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            int i = cursor;
            while (i < text.length() && !Character.isWhitespace(text.charAt(i))) i++;
            return i;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            return text + " ";
        }
    }
}
