/*
 * Collects callers that want an address for the current location, asks for one location fix for
 * the whole group, and hands the group to a geocoder lookup once notifyPending receives an update.
 * addCallback queues a Function1 and starts a fetch through locationFetcher only when the queue
 * was empty, so callbacks added while a fetch is in flight share its outcome. notifyPending takes
 * a snapshot of the queue and clears it. With no update it calls every snapshotted callback with
 * null; otherwise it passes the snapshot to an SdkTaskRunner, which the asynchronous geocoder call
 * or the fallback path then handles.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.location.Geocoder;
import app.dispatch.MultiTypeHandler;
import geo.LocationUpdate;
import handlers.SwitchHandler;
import app.location.LocationRequester;
import location.AndroidLocationUpdate;
import location.LocationFetcher;

import java.util.ArrayList;
import java.util.Locale;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class AddressResolver
    implements AddressProvider
{

    /**
     * Builds a SwitchHandler over the cell repository's location config, a LocationFetcher fed by
     * three context-bound helpers, and a Geocoder fixed to Locale.ENGLISH, so results do not
     * follow the device language.
     */
    public AddressResolver(Context context)
    {
        LocationConfig locationConfig = TelephonyUtils.getCellRepository(context).getLocationConfig();
        // getClass() makes a null location config fail here with NullPointerException instead of
        // later inside the handler.
        locationConfig.getClass();
        SwitchHandler handler = new SwitchHandler(20);
        handler.target = locationConfig;
        context.getClass();
        locationRepository = handler;
        MediaHelper mediahelper = new MediaHelper(context, 2);
        LocationRequester locationrequester = new LocationRequester(context);
        ContextServiceHolder contextserviceholder = new ContextServiceHolder(context, 1);
        locationFetcher = new LocationFetcher(mediahelper, locationrequester, contextserviceholder);
        Geocoder geocoder1 = new Geocoder(context, Locale.ENGLISH);
        geocoder = geocoder1;
        pendingCallbacks = new ArrayList();
    }

    public static void notifyPending(AddressResolver addressresolver, LocationUpdate update)
    {
        ArrayList arraylist = addressresolver.pendingCallbacks;
        // The queue is copied before it is cleared, so a callback that calls addCallback while
        // this runs starts a fresh group and a new fetch instead of changing the list being
        // iterated.
        Iterable iterable = CollectionsKt.toList(arraylist);
        arraylist.clear();
        if (update != null)
        {
            SdkTaskRunner runner = new SdkTaskRunner(17, addressresolver, iterable);
            // The listener form of getFromLocation exists only from API 33. On older releases,
            // when no geocoder backend is present, or when the call throws, the runner is invoked
            // directly with null.
            if (Geocoder.isPresent() && OsVersion.isAtLeastTiramisu())
            {
                try
                {
                    // Asks for at most 10 addresses; the early return skips the null fallback and
                    // leaves completion to AddressCallback.
                    addressresolver.geocoder.getFromLocation(((AndroidLocationUpdate)update).location.getLatitude(), ((AndroidLocationUpdate)update).location.getLongitude(), 10, new AddressCallback(runner, addressresolver));
                    return;
                }
                catch (Exception exception)
                {
                }
            }
            runner.invoke(null);
        } else
        {
            // Without a location update, each queued callback receives null.
            for (Function1 function1 : (Iterable<Function1>) iterable)
            {
                function1.invoke(null);
            }
        }
    }

    public final void addCallback(Function1 function1)
    {
        ArrayList arraylist = pendingCallbacks;
        // isEmpty is read before the add, so it tells whether a request was already outstanding.
        boolean flag = arraylist.isEmpty();
        arraylist.add(function1);
        // Only the first waiting callback triggers a location request
        if (flag)
        {
            CallbackDispatcher dispatcher = new CallbackDispatcher(this, 16);
            LocationFetcher fetcher = locationFetcher;
            fetcher.getClass();
            fetcher.requestLocation(new MultiTypeHandler(dispatcher, 10));
        }
    }

    public final SwitchHandler locationRepository;
    public final LocationFetcher locationFetcher;
    public final Geocoder geocoder;
    public final ArrayList pendingCallbacks;
    public ResolverListener listener;
}
