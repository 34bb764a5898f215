/*
 * Immutable holder for four nullable fields (two lists, a Boolean and a String) with
 * field-by-field equality and a matching hash, so two results built from equal parts compare and
 * hash the same.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public final class SearchResult implements Serializable {
    public final List items;
    public final Boolean flag;
    public final String label;
    public final List tags;

    public SearchResult(List results, Boolean success, String message, List keys) {
        super();
        this.items = results;
        this.flag = success;
        this.label = message;
        this.tags = keys;
    }

    /**
     * Equal only to another SearchResult whose four fields are each both null or equal by their
     * own equals; the exact-class check makes a null or other-typed argument give false.
     */
    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            if(other != null) {
                if(SearchResult.class == other.getClass()) {
                    if(this.items == null ? ((SearchResult)other).items != null : !this.items.equals(((SearchResult)other).items)) {
                        return false;
                    }
                    if(this.flag == null ? ((SearchResult)other).flag != null : !this.flag.equals(((SearchResult)other).flag)) {
                        return false;
                    }
                    if(this.label == null ? ((SearchResult)other).label != null : !this.label.equals(((SearchResult)other).label)) {
                        return false;
                    }
                    if(this.tags != null) {
                        return this.tags.equals(((SearchResult)other).tags);
                    }
                    if(((SearchResult)other).tags == null) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the four field hashes with multiplier 31, counting null as 0: with only flag set to
     * Boolean.TRUE (hash 1231) it gives (0*31+1231)*31*31 = 1182991.
     */
    @Override
    public final int hashCode() {
        List results = this.items;
        int resultHash = (results == null ? 0 : results.hashCode()) * 0x1F;
        Boolean success = this.flag;
        int successHash = (resultHash + (success == null ? 0 : success.hashCode())) * 0x1F;
        String text = this.label;
        int textHash = (successHash + (text == null ? 0 : text.hashCode())) * 0x1F;
        List keys = this.tags;
        return textHash + (keys == null ? 0 : keys.hashCode());
    }
}
