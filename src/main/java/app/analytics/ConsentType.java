/*
 * Maps each consent grouping to the consent keys it covers: STORAGE to ad and analytics storage,
 * DMA to ad user data; both getters return the same array.
 */
package app.analytics;

public enum ConsentType {
    STORAGE(ConsentType2.AD_STORAGE, ConsentType2.ANALYTICS_STORAGE),
    DMA(ConsentType2.AD_USER_DATA);

    private final ConsentType2[] storageKeys;

    private ConsentType(ConsentType2... consentTypes) {
        this.storageKeys = consentTypes;
    }

    public final ConsentType2[] getStorageKeyList() {
        return this.storageKeys;
    }

    public final ConsentType2[] getStorageKeys() {
        return this.storageKeys;
    }
}
