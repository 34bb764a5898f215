/*
 * Normalises search text and ranks SearchQuery and Movie results by how closely their names match
 * a query. convertQuery replaces punctuation in user input with spaces, and convertText also
 * passes text through TextHelper.convertUnicodeToAscci before stripping symbols. Both filter
 * methods place every item into one of six buckets, from an exact accented match down to no match
 * at all, and join the buckets in that order. filterSearchData also thins each of the first five
 * buckets with filterCoincide and sorts them by listen count, while filterSearchDataMovies keeps
 * the input order within each bucket.
 */
package com.tallaren.superapp.helper;

import android.text.TextUtils;

import com.tallaren.superapp.database.model.SearchQuery;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchHelper {
    private static final String TAG = "SearchHelper";

    private static final int NUM_SUGGEST = 3;
    /**
     * Everything inside the brackets is a single character class, so each listed symbol, including
     * '|', matches on its own; inside brackets the pipes are literal characters, not alternation.
     */
    private static final String QUERY_REGEX = "[`||^|{|}|\\\\|\\/|~|!|@|#|$|%|&|*|(|)|\\-|_|=|+|\\[|\\]|;|:|'|\"|,|<|.|>|?]";
    private static final String RESULT_REGEX = "[-|+|:|.|_|+|;|'|$|@||/]";
    /**
     * Group-size threshold for filterCoincide: a group of at most CP entries sharing one key is
     * kept whole.
     */
    private static final int CP = 1;

    /**
     * Each punctuation character becomes a space, then runs of whitespace collapse and the ends
     * are trimmed; for example, "rock & roll!!" becomes "rock roll". Null or empty input gives "".
     * Letters, digits and accented characters are left alone.
     */
    public static String convertQuery(String input) {
        Log.i(TAG, "convertQuery input: " + input);
        String output = "";
        if (!TextUtils.isEmpty(input)) {
            output = input.replaceAll(QUERY_REGEX, " ");
            output = output.replaceAll("\\s{2,}", " ").trim();
        }
        Log.e(TAG, "convertQuery output: " + output);
        return output;
    }

    /**
     * Spaces replace the symbols only when at least one is found, and whitespace collapses only in
     * that case, but the result is always trimmed. A regex failure is logged and leaves the
     * converted text in place.
     */
    private static String convertText(String input) {
        Log.i(TAG, "convertText input: " + input);
        String output = "";
        if (!TextUtils.isEmpty(input)) {
            output = TextHelper.getInstant().convertUnicodeToAscci(input);
            try {
                Pattern pattern = Pattern.compile(RESULT_REGEX);
                Matcher match = pattern.matcher(output);
                if (match.find()) {
                    output = match.replaceAll(" ");
                    output = output.replaceAll("\\s{2,}", " ");
                }
            } catch (Exception ex) {
                Log.e(TAG, "Exception", ex);
            }
        }
        Log.e(TAG, "convertText output: " + output);
        return output.trim();
    }

    /**
     * Groups entries by getKeyCoincide. A group of one is kept; from a larger group only entries
     * with getIsSinger() == 1 survive, and the whole group is kept when none has that flag.
     * Example: keys a, a(singer), b give a(singer) and b. The same list object is cleared,
     * refilled in HashMap order and returned, so callers must sort afterwards.
     */
    private static ArrayList<SearchQuery> filterCoincide(ArrayList<SearchQuery> list) {
        if (list == null) return new ArrayList<>();
        int size = list.size();
        try {
            Map<String, ArrayList<SearchQuery>> mapData = new HashMap<>();
            for (int i = 0; i < size; i++) {
                SearchQuery query = list.get(i);
                if (!mapData.containsKey(query.getKeyCoincide())) {
                    ArrayList<SearchQuery> listQuery = new ArrayList<>();
                    listQuery.add(query);
                    mapData.put(query.getKeyCoincide(), listQuery);
                } else {
                    ArrayList<SearchQuery> listQuery = mapData.get(query.getKeyCoincide());
                    listQuery.add(query);
                }
            }
            list.clear();
            for (String key : mapData.keySet()) {
                ArrayList<SearchQuery> listQuery = mapData.get(key);
                if (listQuery.size() <= CP) {
                    list.addAll(listQuery);
                } else {
                    int sizeQ = listQuery.size();
                    boolean found = false;
                    for (int i = 0; i < sizeQ; i++) {
                        SearchQuery q = listQuery.get(i);
                        if (q.getIsSinger() == 1) {
                            list.add(listQuery.get(i));
                            found = true;
                        }
                    }
                    if (!found) {
                        list.addAll(listQuery);
                    }
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "Exception", ex);
        }
        return list;
    }

    /**
     * Orders entries with a higher listen count first, by subtracting the counts and casting the
     * difference to int.
     */
    private static Comparator<SearchQuery> sortSearchByListeno = new Comparator<SearchQuery>() {
        @Override
        public int compare(final SearchQuery o1, final SearchQuery o2) {
            return (int) (o2.getListenNo() - o1.getListenNo());
        }
    };

    /**
     * The first matching test wins, in this order: equal to the query, contains the query, ASCII
     * form equal to the key, ASCII form contains the key, search info contains the key, otherwise
     * the last bucket. For example, the query "love" puts "love song" in list1. The query, full
     * names and search info must be non-null; null items are dropped. listData is rebuilt in place
     * and returned, and a null listData yields a new empty list.
     */
    public static ArrayList<SearchQuery> filterSearchData(String query, ArrayList<SearchQuery> listData) {
        if (listData != null) {
            ArrayList<SearchQuery> list0 = new ArrayList<SearchQuery>();
            ArrayList<SearchQuery> list1 = new ArrayList<SearchQuery>();
            ArrayList<SearchQuery> list2 = new ArrayList<SearchQuery>();
            ArrayList<SearchQuery> list3 = new ArrayList<SearchQuery>();
            ArrayList<SearchQuery> list4 = new ArrayList<SearchQuery>();
            ArrayList<SearchQuery> list5 = new ArrayList<SearchQuery>();
            query = query.toLowerCase(Locale.US);
            String key = convertText(query);

            int size = listData.size();
            for (int i = 0; i < size; i++) {
                SearchQuery bo = listData.get(i);
                if (bo == null) continue;
                String name = bo.getFullName().toLowerCase(Locale.US);
                String ascciName = convertText(name);
                String searchInfo = convertText(bo.getSearchInfo().toLowerCase(Locale.US));

                if (name.equalsIgnoreCase(query)) {
                    // Trường hợp 1: Chúng giống nhau về chữ có dấu --> list0
                    list0.add(bo);
                } else if (name.contains(query)) {
                    // Trường hợp 2: Chứa chuỗi có dấu --> list1
                    list1.add(bo);
                } else if (ascciName.equalsIgnoreCase(key)) {
                    // Trường hợp 3: Chúng giống nhau về chữ không dấu --> list2
                    list2.add(bo);
                } else if (ascciName.contains(key)) {
                    // Trường hợp 4: Chứa chuỗi không dấu --> list3
                    list3.add(bo);
                } else if (searchInfo.contains(key)) {
                    // Trường hợp 5: Gần giống --> list4
                    list4.add(bo);
                } else {
                    // Trường hợp 6: Còn lại --> list5
                    list5.add(bo);
                }
            }
            // Clearing is safe only at this point, because every item is now held by exactly one
            // bucket.
            listData.clear();

            //remove phan tu trung
            list0 = filterCoincide(list0);
            list1 = filterCoincide(list1);
            list2 = filterCoincide(list2);
            list3 = filterCoincide(list3);
            list4 = filterCoincide(list4);

            Collections.sort(list0, sortSearchByListeno);
            Collections.sort(list1, sortSearchByListeno);
            Collections.sort(list2, sortSearchByListeno);
            Collections.sort(list3, sortSearchByListeno);
            Collections.sort(list4, sortSearchByListeno);

            listData.addAll(list0);
            listData.addAll(list1);
            listData.addAll(list2);
            listData.addAll(list3);
            listData.addAll(list4);
            // list5 is neither thinned nor sorted, so non-matching items keep their input order at
            // the end.
            listData.addAll(list5);
        } else {
            listData = new ArrayList<SearchQuery>();
        }
        return listData;
    }

    /**
     * Uses the same six-bucket ranking as filterSearchData, without thinning or sorting, so items
     * keep their input order within each bucket. The result is a new list and the caller's
     * listData is emptied. A null or empty input returns an empty list, and the query, names and
     * search info must be non-null.
     */
    public static ArrayList<Movie> filterSearchDataMovies(String query, ArrayList<Movie> listData) {
        ArrayList<Movie> list = new ArrayList<Movie>();
        if (listData == null || listData.isEmpty()) return list;

        List<Movie> list0 = new ArrayList<>();
        List<Movie> list1 = new ArrayList<>();
        List<Movie> list2 = new ArrayList<>();
        List<Movie> list3 = new ArrayList<>();
        List<Movie> list4 = new ArrayList<>();
        List<Movie> list5 = new ArrayList<>();

        query = query.toLowerCase(Locale.US);
        String key = convertText(query);

        int size = listData.size();
        for (int i = 0; i < size; i++) {
            Movie bo = listData.get(i);
            if (bo == null) continue;
            String name = bo.getName().toLowerCase(Locale.US);
            String ascciName = convertText(name);
            String searchInfo = convertText(bo.getSearchInfo().toLowerCase(Locale.US));

            if (name.equalsIgnoreCase(query)) {
                // Trường hợp 1: Chúng giống nhau về chữ có dấu --> list0
                list0.add(bo);
            } else if (name.contains(query)) {
                // Trường hợp 2: Chứa chuỗi có dấu --> list1
                list1.add(bo);
            } else if (ascciName.equalsIgnoreCase(key)) {
                // Trường hợp 3: Chúng giống nhau về chữ không dấu --> list2
                list2.add(bo);
            } else if (ascciName.contains(key)) {
                // Trường hợp 4: Chứa chuỗi không dấu --> list3
                list3.add(bo);
            } else if (searchInfo.contains(key)) {
                // Trường hợp 5: Gần giống --> list4
                list4.add(bo);
            } else {
                // Trường hợp 6: Còn lại --> list5
                list5.add(bo);
            }
        }
        listData.clear();

        list.addAll(list0);
        list.addAll(list1);
        list.addAll(list2);
        list.addAll(list3);
        list.addAll(list4);
        list.addAll(list5);

        // The buckets can be cleared here because addAll already copied their references into the
        // returned list.
        list0.clear();
        list1.clear();
        list2.clear();
        list3.clear();
        list4.clear();
        list5.clear();

        return list;
    }
}
