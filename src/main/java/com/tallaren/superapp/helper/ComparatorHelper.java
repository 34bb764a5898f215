/*
 * Factory of comparators for messages, threads, contacts, numbers, events, regions, stickers,
 * music locations and stranger numbers. Each call returns a new anonymous comparator. The
 * Object-typed ones cast both arguments inside a try block, so a wrong type, a null item or a null
 * key raises an exception that is logged and turned into 0, leaving that pair treated as equal.
 * Time-based comparators and the getOrder ones swap the arguments to sort largest first; name,
 * number, region and item-id ones sort ascending.
 */
package com.tallaren.superapp.helper;

import com.tallaren.superapp.database.model.Contact;
import com.tallaren.superapp.database.model.EventMessage;
import com.tallaren.superapp.database.model.LocationMusic;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.Region;
import com.tallaren.superapp.database.model.StickerCollection;
import com.tallaren.superapp.database.model.StickerItem;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.util.Log;

import java.text.Collator;
import java.util.Comparator;

public class ComparatorHelper {
    private static final String TAG = "ComparatorHelper";
    /**
     * Collator for DEFAULE_LOCATION, built once when the class loads.
     */
    private static Collator collatorVi;

    static {
        collatorVi = Collator.getInstance(Constants.LOCATION.DEFAULE_LOCATION);
    }

    /**
     * Orders ReengMessage items by sender string with String.compareTo, which compares character
     * codes, so uppercase letters sort before lowercase.
     */
    public static Comparator<Object> getComparatorMessageBySender() {
        return new Comparator<Object>() {
            @Override
            public int compare(Object object1, Object object2) {
                try {
                    return ((ReengMessage) object1).getSender().compareTo(((ReengMessage) object2).getSender());
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                }
                // Reached only after an exception; returning 0 keeps the sort running instead of
                // letting the failure propagate.
                return 0;
            }
        };
    }

    /**
     * Newest thread first: with change times 100 and 200, compare(t100, t200) returns
     * 200.compareTo(100) = 1, putting t200 ahead.
     */
    public static Comparator<Object> getComparatorThreadMessageByLastTime() {
        return new Comparator<Object>() {
            @Override
            public int compare(Object object1, Object object2) {
                try {
                    Long last1 = ((ThreadMessage) object1).getLastChangeThread();
                    Long last2 = ((ThreadMessage) object2).getLastChangeThread();
                    return last2.compareTo(last1);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                }
                return 0;
            }
        };
    }

    /**
     * Same descending rule as above, but on the pin time, so the most recently pinned thread comes
     * first.
     */
    public static Comparator<Object> getComparatorThreadMessageByLastTimePin() {
        return new Comparator<Object>() {
            @Override
            public int compare(Object object1, Object object2) {
                try {
                    Long last1 = ((ThreadMessage) object1).getLastTimePinThread();
                    Long last2 = ((ThreadMessage) object2).getLastTimePinThread();
                    return last2.compareTo(last1);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                }
                return 0;
            }
        };
    }

    /**
     * Ascending by getNameUnicode, a plain String comparison that applies no locale rules.
     */
    public static Comparator<Object> getComparatorContactByName() {
        return new Comparator<Object>() {
            @Override
            public int compare(Object object1, Object object2) {
                try {
                    return ((Contact) object1).getNameUnicode().compareTo(((Contact) object2).getNameUnicode());
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                }
                return 0;
            }
        };
    }

    /**
     * Same name ordering as the contact comparator, applied to PhoneNumber items.
     */
    public static Comparator<Object> getComparatorNumberByName() {
        return new Comparator<Object>() {
            @Override
            public int compare(Object number1, Object number2) {
                try {
                    return ((PhoneNumber) number1).getNameUnicode().compareTo(((PhoneNumber) number2).getNameUnicode());
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                }
                return 0;
            }
        };
    }

    /**
     * Ascending by jid number as text, so "100" sorts before "99" because the first characters
     * decide.
     */
    public static Comparator<Object> getComparatorNumberByNumber() {
        return new Comparator<Object>() {
            @Override
            public int compare(Object object1, Object object2) {
                try {
                    return ((PhoneNumber) object1).getJidNumber().compareTo(((PhoneNumber) object2).getJidNumber());
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                }
                return 0;
            }
        };
    }

    /**
     * Latest event first, using the same swapped compareTo as the thread comparators.
     */
    public static Comparator<Object> getComparatorEventMessageByLastTime() {
        return new Comparator<Object>() {
            @Override
            public int compare(Object object1, Object object2) {
                try {
                    Long last1 = ((EventMessage) object1).getTime();
                    Long last2 = ((EventMessage) object2).getTime();
                    return last2.compareTo(last1);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                }
                return 0;
            }
        };
    }

    /**
     * Typed for Region, so no cast is needed and only a null item or name reaches the catch; the
     * order is alphabetical by region name.
     */
    public static Comparator<Region> getComparatorRegionByCountryName() {
        return new Comparator<Region>() {
            @Override
            public int compare(Region object1, Region object2) {
                try {
                    return object1.getRegionName().compareTo(object2.getRegionName());
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                }
                return 0;
            }
        };
    }

    /**
     * Higher order value first: with orders 3 and 5, compare(c3, c5) returns 5.compareTo(3) = 1,
     * so c5 comes before c3.
     */
    public static Comparator<StickerCollection> getComparatorStickerCollectionByOrder() {
        return new Comparator<StickerCollection>() {
            @Override
            public int compare(StickerCollection object1, StickerCollection object2) {
                try {
                    Integer order1 = object1.getOrder();
                    Integer order2 = object2.getOrder();
                    return order2.compareTo(order1);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                }
                return 0;
            }
        };
    }

    /**
     * Largest lastSticky value first.
     */
    public static Comparator<StickerCollection> getComparatorStickerCollectionByLastSticky() {
        return new Comparator<StickerCollection>() {
            @Override
            public int compare(StickerCollection object1, StickerCollection object2) {
                try {
                    Long last1 = object1.getLastSticky();
                    Long last2 = object2.getLastSticky();
                    return last2.compareTo(last1);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                }
                return 0;
            }
        };
    }

    /**
     * Largest recent time first; a null boxed value throws inside the try, and that pair ties.
     */
    public static Comparator<StickerItem> getComparatorStickerRecent() {
        return new Comparator<StickerItem>() {
            @Override
            public int compare(StickerItem object1, StickerItem object2) {
                try {
                    Long time1 = object1.getRecentTime();
                    Long time2 = object2.getRecentTime();
                    return time2.compareTo(time1);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                }
                return 0;
            }
        };
    }

    /**
     * The one sticker comparator that sorts ascending: with item ids 7 and 2, compare(i7, i2)
     * returns 7.compareTo(2) = 1, placing i2 first.
     */
    public static Comparator<StickerItem> getComparatorStickerItem() {
        return new Comparator<StickerItem>() {
            @Override
            public int compare(StickerItem object1, StickerItem object2) {
                try {
                    Integer order1 = object1.getItemId();
                    Integer order2 = object2.getItemId();
                    return order1.compareTo(order2);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                }
                return 0;
            }
        };
    }

    /**
     * Descending by order, like the sticker collection comparator.
     */
    public static Comparator<LocationMusic> getComparatorLocationMusic() {
        return new Comparator<LocationMusic>() {
            @Override
            public int compare(LocationMusic object1, LocationMusic object2) {
                try {
                    Integer order1 = object1.getOrder();
                    Integer order2 = object2.getOrder();
                    return order2.compareTo(order1);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                }
                return 0;
            }
        };
    }

    /**
     * Newest stranger entry first by create date, via create2.compareTo(create1).
     */
    public static Comparator<StrangerPhoneNumber> getComparatorStrangerByCreateDate() {
        return new Comparator<StrangerPhoneNumber>() {
            @Override
            public int compare(StrangerPhoneNumber object1, StrangerPhoneNumber object2) {
                try {
                    Long create1 = object1.getCreateDate();
                    Long create2 = object2.getCreateDate();
                    return create2.compareTo(create1);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                }
                return 0;
            }
        };
    }
}
