/*
 * Keeps the blocked numbers in a table through BlockDataSource, with an in-memory copy for
 * lookups. Every public method is synchronized and loads the data on first use. Each change writes
 * the table before the list.
 */
package com.tallaren.superapp.business;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.datasource.BlockDataSource;

import java.util.ArrayList;

/**
 * The numbers the user has blocked: kept in the block table and in memory for quick checks.
 */
public class BlockContactBusiness {
    private final ApplicationController mApplication;
    private final ArrayList<String> mListBlock = new ArrayList<>();
    private BlockDataSource mBlockDataSource;

    public BlockContactBusiness(ApplicationController application) {
        mApplication = application;
    }

    /**
     * Reads the blocked numbers from the database.
     */
    public synchronized void init() {
        mBlockDataSource = BlockDataSource.getInstance(mApplication);
        // Clearing first makes a repeated init reload rather than append; a null result leaves the
        // list empty.
        mListBlock.clear();
        ArrayList<String> numbers = mBlockDataSource.getAllNumber();
        if (numbers != null) {
            mListBlock.addAll(numbers);
        }
    }

    private BlockDataSource getDataSource() {
        if (mBlockDataSource == null) {
            init();
        }
        return mBlockDataSource;
    }

    public synchronized boolean isBlockNumber(String number) {
        // Called only to load the list on first use.
        getDataSource();
        return number != null && mListBlock.contains(number);
    }

    public synchronized void addBlockNumber(String number) {
        // Null and already blocked numbers are ignored, so this method adds no duplicates to the
        // table.
        if (number == null || isBlockNumber(number)) {
            return;
        }
        getDataSource().insertNumber(number);
        mListBlock.add(number);
    }

    public synchronized void removeBlockNumber(String number) {
        if (number == null) {
            return;
        }
        getDataSource().deleteNumber(number);
        // remove(Object) drops the first equal entry and does nothing for a number not in the
        // list.
        mListBlock.remove(number);
    }

    /**
     * isReplaceAll: the list is the whole block list from the server and replaces the stored one;
     * otherwise its numbers are added.
     */
    public synchronized void updateListAfterBlockNumbers(ArrayList<String> numbers, boolean isReplaceAll) {
        if (isReplaceAll) {
            getDataSource().deleteAllTable();
            mListBlock.clear();
        }
        ArrayList<String> newNumbers = new ArrayList<>();
        // numbers must not be null. Numbers already stored, or repeated within the batch, are
        // dropped: stored [A] with input [A, B, B, null] inserts only [B].
        for (String number : numbers) {
            if (number != null && !mListBlock.contains(number) && !newNumbers.contains(number)) {
                newNumbers.add(number);
            }
        }
        if (!newNumbers.isEmpty()) {
            getDataSource().insertListNumber(newNumbers);
            mListBlock.addAll(newNumbers);
        }
    }

    public synchronized ArrayList<String> getListBlock() {
        getDataSource();
        // A copy, so callers can't change the cached list.
        return new ArrayList<>(mListBlock);
    }
}
