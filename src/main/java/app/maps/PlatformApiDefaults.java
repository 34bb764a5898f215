/*
 * Interface whose only member exposes ApiDefaults.INSTANCE as a constant.
 */
package app.maps;

public interface PlatformApiDefaults {

    ApiDefaults DEFAULT_INSTANCE = ApiDefaults.INSTANCE;

}
