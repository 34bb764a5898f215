/*
 * Bundles many unrelated roles into one class: the integer variant picks the role, and the two
 * untyped slots, primary and secondary, are cast to whatever that role needs. The roles include
 * setting up and dispatching Flutter method and message channels, and a call-overlay channel that
 * starts or stops a foreground service and stores hold state. Others binarize an image and locate
 * run patterns in a BitMatrix, cache content-provider lookups, hand camera surface outputs to a
 * processor, and forward DelegateSource calls to a wrapped delegate. Constructors fill the slots,
 * and methods then assume their variant's slot types, so a method called on the wrong variant
 * fails with ClassCastException. Binary messages enter through onMessage, are decoded and passed
 * to the handler in primary, and are answered through another instance of this class (variant 18)
 * whose reply method encodes the result.
 */
package app.callOverlay;

import app.analytics.AnalyticsEventReceiver;
import app.analytics.AnalyticsListener;
import app.call.CallHoldState;
import app.callservice.CallServiceLauncher;
import app.camera.DispatchRunnable2;
import app.camera.ExecutorProvider;
import app.clientlog.ClientLog;
import app.common.GeometryUtils;
import app.common.ProcessException;
import app.cursor.CursorMap;
import app.cursor.CursorTable;
import app.share.DualTextureProcessor;
import app.dualcamera.DualProcessorNode;
import app.futures.Receiver;
import app.handlers.ChannelHandler;
import app.logging.LogFilter;
import app.mapping.CursorMapper;
import app.maps.MapUtils;
import app.tasks2.PlayerSession;
import app.messaging.MessengerClient;
import app.messaging.MessengerCompat;
import app.messaging.Retry;
import app.messaging.Timeout;
import app.operations.Operation;
import app.platform.PlatformHandler;
import app.platformchannel.ChannelResult;
import app.platformchannel.ConfigGeneration;
import app.platformchannel.IconBrightness;
import app.platformchannel.OverlayPosition;
import app.player.DelegateFormat;
import app.player.DelegateInfo;
import app.player.DelegateListener;
import app.player.DelegateListenerWrapper;
import app.player.DelegateSource;
import app.player.DelegateStatus;
import app.player.Multiplier;
import app.scan.LuminanceSource;
import app.scan.NotFoundException;
import app.scan.ResultPointCallback;
import app.scancommon.BitMatrix;
import app.scancommon.BitRow;
import app.scancommon.HybridBinarizer;
import app.scandetect.FinderPatternSearch;
import app.scandetect.FinderResult;
import app.scandetect.FloatPoint;
import app.session.AppRegistry;
import app.session.SessionHost;
import app.tasks.ConnectionHolder;
import app.ui.SystemBarStyle;
import app.zones.ZoneProvider;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;

import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.internal.measurement.a5_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.t4_2;
import com.google.android.gms.internal.measurement.u4_2;
import com.tallaren.superapp.CallForegroundService;
import com.tallaren.superapp.MainActivity;

import io.flutter.embedding.android.m0_2;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodCodec;
import io.flutter.plugin.common.StandardMethodCodec;

import androidx.camera.core.SurfaceOutput;
import com.google.android.gms.tasks.Task;
import io.flutter.embedding.android.o0_2;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CallOverlayHandler
        implements Receiver,
        MethodChannel.MethodCallHandler,
        BinaryMessenger.BinaryMessageHandler,
        DelegateSource,
        EventChannel.StreamHandler,
        BasicMessageChannel.Reply,
        Operation {
    public static volatile CallOverlayHandler instance;
    /**
     * Written by the armHold channel call and cleared to null by disarmHold. Being volatile, a
     * read on another thread sees the latest write without locking.
     */
    public static volatile CallHoldState holdState;
    public static CursorTable cursorTable;
    /** The call_background channel that MainActivity hands variant 1. */
    public volatile MethodChannel state;

    // Selects which of the merged roles this instance plays.
    public final int variant;
    /**
     * First untyped slot. Depending on variant and constructor it holds a MethodChannel,
     * BitMatrix, HybridBinarizer, Context, DelegateSource, pending-event list or raw reply.
     * Methods cast it without checks.
     */
    public Object primary;
    /**
     * Second slot, often a cache or companion of primary: the binarized BitMatrix, an identity map
     * of listener wrappers, the current EventSink, or the parent handler whose codec encodes
     * replies. It is null whenever the constructor leaves it unset.
     */
    public Object secondary;

    /**
     * Creates one method channel for the given id and keeps it in primary, registering a handler
     * built with this instance. The handler code differs from id: 4 gives PlatformHandler code 6,
     * 5 gives 7, 6 gives ChannelHandler code 6, 9 gives PlatformHandler 12, and any other id gives
     * 4.
     */
    public CallOverlayHandler(BinaryMessenger messenger, int id) {
        this.variant = id;
        // The id picks both channel name and codec. The platform, text input and localization
        // channels use the JSON codec, the two platform-views channels use the standard binary
        // codec, and any unlisted id falls to the localization channel.
        switch (id) {
            case 4: {
                PlatformHandler handler = new PlatformHandler(this, 6);
                MethodChannel methodChannel =
                        new MethodChannel(messenger, "flutter/platform", JSONMethodCodec.INSTANCE, null);
                this.primary = methodChannel;
                methodChannel.setMethodCallHandler(handler);
                return;
            }
            case 5: {
                PlatformHandler handler = new PlatformHandler(this, 7);
                MethodChannel methodChannel =
                        new MethodChannel(messenger, "flutter/platform_views_2", StandardMethodCodec.INSTANCE, null);
                this.primary = methodChannel;
                methodChannel.setMethodCallHandler(handler);
                return;
            }
            case 6: {
                ChannelHandler handler = new ChannelHandler(this, 6);
                MethodChannel methodChannel =
                        new MethodChannel(messenger, "flutter/platform_views", StandardMethodCodec.INSTANCE, null);
                this.primary = methodChannel;
                methodChannel.setMethodCallHandler(handler);
                return;
            }
            case 9: {
                PlatformHandler handler = new PlatformHandler(this, 12);
                MethodChannel methodChannel =
                        new MethodChannel(messenger, "flutter/textinput", JSONMethodCodec.INSTANCE, null);
                this.primary = methodChannel;
                methodChannel.setMethodCallHandler(handler);
                return;
            }
            default: {
                PlatformHandler handler = new PlatformHandler(this, 4);
                MethodChannel methodChannel =
                        new MethodChannel(messenger, "flutter/localization", JSONMethodCodec.INSTANCE, null);
                this.primary = methodChannel;
                methodChannel.setMethodCallHandler(handler);
                return;
            }
        }
    }

    /**
     * All seven keys are optional. JSONObject.isNull is true both for a missing key and for an
     * explicit JSON null, and either case leaves the matching argument null. A present key of the
     * wrong type makes getInt, getString or getBoolean throw JSONException, and an unknown
     * brightness name fails inside IconBrightness.fromValue, declared as NoSuchFieldException.
     */
    public static SystemBarStyle parseStatusBarStyle(
            CallOverlayHandler handler, JSONObject jSONObject)
            throws NoSuchFieldException, JSONException {

        Integer num =
                !jSONObject.isNull("statusBarColor")
                        ? Integer.valueOf(jSONObject.getInt("statusBarColor"))
                        : null;
        IconBrightness iconBrightness =
                !jSONObject.isNull("statusBarIconBrightness")
                        ? IconBrightness.fromValue(
                                jSONObject.getString("statusBarIconBrightness"))
                        : null;
        Boolean bool =
                !jSONObject.isNull("systemStatusBarContrastEnforced")
                        ? Boolean.valueOf(jSONObject.getBoolean("systemStatusBarContrastEnforced"))
                        : null;
        Integer num2 =
                !jSONObject.isNull("systemNavigationBarColor")
                        ? Integer.valueOf(jSONObject.getInt("systemNavigationBarColor"))
                        : null;
        IconBrightness iconBrightness2 =
                !jSONObject.isNull("systemNavigationBarIconBrightness")
                        ? IconBrightness.fromValue(
                                jSONObject.getString("systemNavigationBarIconBrightness"))
                        : null;
        Integer num3 =
                !jSONObject.isNull("systemNavigationBarDividerColor")
                        ? Integer.valueOf(jSONObject.getInt("systemNavigationBarDividerColor"))
                        : null;
        Boolean bool2 =
                !jSONObject.isNull("systemNavigationBarContrastEnforced")
                        ? Boolean.valueOf(jSONObject.getBoolean("systemNavigationBarContrastEnforced"))
                        : null;
        // Arguments follow the key order above: status bar colour, icon brightness and contrast
        // flag, then navigation bar colour, icon brightness, divider colour and contrast flag,
        // with the constant 1 last.
        return new SystemBarStyle(
                num, iconBrightness, bool, num2, iconBrightness2, num3, bool2, 1);
    }

    /**
     * Builds the map form of an editing state: the text plus two ranges, each passed to
     * MapUtils.putRange as a base and extent with its key names. Each call returns a fresh
     * HashMap.
     */
    public static HashMap buildTextEditingState(
            String text,
            int selectionBase, int selectionExtent,
            int composingBase, int composingExtent) {

        HashMap state = new HashMap();

        state.put("text", text);
        MapUtils.putRange(selectionBase, state,
                "selectionBase", selectionExtent,
                "selectionExtent");

        MapUtils.putRange(composingBase, state,
                "composingBase", composingExtent,
                "composingExtent");
        return state;
    }

    /**
     * Turns a JSON array of position names into OverlayPosition values in array order. Ordinal 0
     * adds TOP_OVERLAYS and 1 adds BOTTOM_OVERLAYS, while any other ordinal adds nothing and a
     * repeated name adds a repeated entry. An empty array gives an empty list. An unknown name
     * fails in fromValue before later entries are read.
     */
    public static ArrayList parseOverlays(
            CallOverlayHandler handler, JSONArray channelConfig)
            throws NoSuchFieldException, JSONException {

        ArrayList list = new ArrayList();
        for (int count = 0; count < channelConfig.length(); count++) {
            switch (OverlayPosition.fromValue(channelConfig.getString(count)).ordinal()) {
                case 0:
                    list.add(OverlayPosition.TOP_OVERLAYS);
                    break;
                case 1:
                    list.add(OverlayPosition.BOTTOM_OVERLAYS);
                    break;
            }
        }
        return list;
    }

    /**
     * This and the other DelegateSource overrides forward the call unchanged to primary, so they
     * work only for instances built with a DelegateSource there. The listener methods further down
     * differ because they wrap the listener first.
     */
    @Override
    public int getDelegateCount() {
        return ((DelegateSource) primary).getDelegateCount();
    }

    @Override
    public Looper getDelegateLooper() {
        return ((DelegateSource) primary).getDelegateLooper();
    }

    @Override
    public void resetDelegate() {
        ((DelegateSource) primary).resetDelegate();
    }

    @Override
    public boolean isDelegateReady() {
        return ((DelegateSource) primary).isDelegateReady();
    }

    @Override
    public int getDelegateIndex() {
        return ((DelegateSource) primary).getDelegateIndex();
    }

    @Override
    public boolean isDelegateActive() {
        return ((DelegateSource) primary).isDelegateActive();
    }

    @Override
    public int getDelegateState() {
        return ((DelegateSource) primary).getDelegateState();
    }

    @Override
    public void startDelegate() {
        ((DelegateSource) primary).startDelegate();
    }

    @Override
    public void stopDelegateTask() {
        ((DelegateSource) primary).stopDelegateTask();
    }

    /**
     * Averages two directional run measurements through the pair of points and divides by 7.
     * Example: forward 70 and backward 84 give 154 / 14 = 11.
     */
    public float computeAverageRatio(FloatPoint from, FloatPoint to) {
        int fromX = (int) from.x;
        int fromY = (int) from.y;
        int toX = (int) to.x;
        int toY = (int) to.y;
        // The first call measures from 'from' toward 'to'; the second swaps the ends and measures
        // from 'to' back toward 'from', giving two independent estimates.
        float forward = measureSymmetricCross(fromX, fromY, toX, toY);
        float backward = measureSymmetricCross((int) to.x, toY, (int) from.x, fromY);
        // NaN means no complete run was found in that direction. The other estimate is then used
        // alone, still divided by 7, so both paths return the same scale.
        if (Float.isNaN(forward)) {
            return backward / 7.0F;
        }
        if (Float.isNaN(backward)) {
            return forward / 7.0F;
        }
        return (forward + backward) / 14.0F;
    }

    /**
     * Searches a window around the estimated centre for a run pattern that FinderPatternSearch
     * accepts by ratio and confirms. The window extends allowanceFactor * moduleSize each way,
     * clamped to the image, and a side shorter than three module sizes throws NotFoundException at
     * once. Example: moduleSize 4, factor 4 and estimate x 10 on a 100-wide image give allowance
     * 16, left 0 and width min(99, 26) - 0 = 26, above the minimum of 12.
     */
    public FinderResult findFinderPattern(
            float moduleSize, float allowanceFactor, int estimatedX, int estimatedY) throws NotFoundException {
        int allowance = (int) (allowanceFactor * moduleSize);
        int left = Math.max(0, estimatedX - allowance);
        BitMatrix bitMatrix = (BitMatrix) this.primary;
        int searchWidth = Math.min(bitMatrix.width - 1, estimatedX + allowance) - left;
        float minimumSize = 3.0F * moduleSize;
        if (searchWidth < minimumSize) {
            throw NotFoundException.getNotFoundInstance();
        }
        int top = Math.max(0, estimatedY - allowance);
        int searchHeight = Math.min(bitMatrix.height - 1, estimatedY + allowance) - top;
        if (searchHeight < minimumSize) {
            throw NotFoundException.getNotFoundInstance();
        }
        BitMatrix image = (BitMatrix) this.primary;
        // The search object carries the window bounds, the module size and the callback from
        // secondary. It also collects candidates that pass the ratio test but are not confirmed
        // right away.
        FinderPatternSearch finderPatternSearch = new FinderPatternSearch(image, left, top, searchWidth, searchHeight, moduleSize, (ResultPointCallback) this.secondary);

        int maxX = finderPatternSearch.width + finderPatternSearch.left;
        int rows = finderPatternSearch.height;
        int middleY = rows / 2 + finderPatternSearch.top;
        int[] stateCount = new int[3];
        for (int rowIndex = 0; rowIndex < rows; rowIndex++) {
            // Rows are visited from the middle outward: rowIndex 0, 1, 2, 3 and 4 map to offsets
            // 0, -1, +1, -2 and +2 around middleY, so rows nearest the estimate are tried first.
            int y = ((rowIndex & 1) == 0 ? (rowIndex + 1) / 2 : -((rowIndex + 1) / 2)) + middleY;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int x = finderPatternSearch.left;
            // Leading white pixels are skipped, so counting starts on the first black pixel of the
            // row.
            while (x < maxX && !image.get(x, y)) {
                x++;
            }
            // stateCount holds a white, black, white triple. The first black pixel moves state 0
            // to 1, so state 1 counts the black run and state 2 the white run after it; for the
            // first pattern in a row the leading white count stays 0.
            int currentState = 0;
            while (x < maxX) {
                if (image.get(x, y)) {
                    if (currentState == 1) {
                        stateCount[1] = stateCount[1] + 1;
                    } else if (currentState == 2) {
                        // Black after the trailing white run closes a triple, which is checked
                        // with x at that first black pixel.
                        if (finderPatternSearch.isValidRatio(stateCount)) {
                            FinderResult confirmed = finderPatternSearch.confirmCenter(y, x, stateCount);
                            if (confirmed != null) {
                                return confirmed;
                            }
                        }
                        // The triple is then shifted: the trailing white run becomes the leading
                        // one and the new black run starts at 1, so overlapping patterns along the
                        // row are all tested.
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        currentState = 1;
                    } else {
                        currentState++;
                        stateCount[currentState] = stateCount[currentState] + 1;
                    }
                } else {
                    if (currentState == 1) {
                        currentState++;
                    }
                    stateCount[currentState] = stateCount[currentState] + 1;
                }
                x++;
            }
            // A row that ends inside its trailing white run would never reach the check above, so
            // it gets one check with x at maxX.
            if (finderPatternSearch.isValidRatio(stateCount)) {
                FinderResult confirmed = finderPatternSearch.confirmCenter(y, maxX, stateCount);
                if (confirmed != null) {
                    return confirmed;
                }
            }
        }
        // With no candidate confirmed outright, the first stored possible centre is returned. An
        // empty list means nothing in the window matched.
        ArrayList possibleCenters = finderPatternSearch.possibleCenters;
        if (possibleCenters.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        return (FinderResult) possibleCenters.get(0);
    }

    /**
     * Returns the binarized image, computing it at most once. secondary caches the result here,
     * and the binarizer's own matrix field caches it for every user of that binarizer. Images
     * under 40 pixels on either side use one global threshold, and larger ones use local
     * thresholds per 8 by 8 block.
     */
    public BitMatrix getBinarizedImage() {
        BitMatrix bitMatrix;
        if (((BitMatrix) this.secondary) == null) {
            HybridBinarizer hybridBinarizer = (HybridBinarizer) primary;
            if (hybridBinarizer.matrix == null) {
                LuminanceSource luminanceSource = hybridBinarizer.source;
                int width = luminanceSource.width;
                int height = luminanceSource.height;
                // Small-image path. A 32-bucket histogram of luminance >> 3 comes from the middle
                // three fifths of the columns on four rows at fifths of the height. Example: a 30
                // by 30 image samples rows 6, 12, 18 and 24 and columns 6 to 23.
                if (width < 40 || height < 40) {
                    BitMatrix smallMatrix = new BitMatrix(width, height);
                    // The luminance buffer is replaced only when it is shorter than a row, so it
                    // is reused across calls.
                    if (hybridBinarizer.luminances.length < width) {
                        hybridBinarizer.luminances = new byte[width];
                    }
                    int bucket = 0;
                    int[] buckets;
                    while (true) {
                        buckets = hybridBinarizer.buckets;
                        if (bucket >= 32) {
                            break;
                        }
                        buckets[bucket] = 0;
                        bucket++;
                    }
                    for (int sample = 1; sample < 5; sample++) {
                        byte[] row = luminanceSource.getRow((height * sample) / 5, hybridBinarizer.luminances);
                        int right = (width * 4) / 5;
                        for (int x = width / 5; x < right; x++) {
                            int index = (row[x] & 255) >> 3;
                            buckets[index] = buckets[index] + 1;
                        }
                    }
                    // Pixels strictly darker than the black point are set, with one threshold for
                    // the whole small image.
                    int blackPoint = HybridBinarizer.estimateBlackPoint(buckets);
                    byte[] matrix = luminanceSource.getMatrix();
                    for (int y = 0; y < height; y++) {
                        int offset = y * width;
                        for (int x = 0; x < width; x++) {
                            if ((matrix[offset + x] & 255) < blackPoint) {
                                smallMatrix.set(x, y);
                            }
                        }
                    }
                    hybridBinarizer.matrix = smallMatrix;
                } else {
                    byte[] luminances = luminanceSource.getMatrix();
                    // Block counts round up. Example: width 45 gives 45 >> 3 = 5, plus 1 for the
                    // remainder, so 6 block columns. Because width and height are at least 40
                    // here, each count is at least 5, which the 5 by 5 averaging below needs.
                    int subWidth = width >> 3;
                    if ((width & 7) != 0) {
                        subWidth++;
                    }
                    int subHeight = height >> 3;
                    if ((height & 7) != 0) {
                        subHeight++;
                    }
                    // Blocks past the edge are pulled back to start at width - 8 or height - 8, so
                    // the last block overlaps its neighbour instead of reading outside the image.
                    // With width 45 the sixth block starts at 37, not 40.
                    int maxYOffset = height - 8;
                    int maxXOffset = width - 8;
                    int[][] blackPoints = (int[][]) Array.newInstance((Class<?>) Integer.TYPE, subHeight, subWidth);
                    for (int blockY = 0; blockY < subHeight; blockY++) {
                        int yOffset = blockY << 3;
                        if (yOffset > maxYOffset) {
                            yOffset = maxYOffset;
                        }
                        for (int blockX = 0; blockX < subWidth; blockX++) {
                            int xOffset = blockX << 3;
                            if (xOffset > maxXOffset) {
                                xOffset = maxXOffset;
                            }
                            int offset = (yOffset * width) + xOffset;
                            int sum = 0;
                            int max = 0;
                            int min = 255;
                            for (int yy = 0; yy < 8; yy++) {
                                for (int xx = 0; xx < 8; xx++) {
                                    int pixel = luminances[offset + xx] & 255;
                                    sum += pixel;
                                    if (pixel < min) {
                                        min = pixel;
                                    }
                                    if (pixel > max) {
                                        max = pixel;
                                    }
                                }
                                // Once contrast is high enough, only the sum of the remaining rows is needed.
                                if (max - min > 24) {
                                    while (true) {
                                        yy++;
                                        offset += width;
                                        if (yy >= 8) {
                                            break;
                                        }
                                        for (int xx = 0; xx < 8; xx++) {
                                            sum += luminances[offset + xx] & 255;
                                        }
                                    }
                                }
                                offset += width;
                            }
                            // Shifting right by 6 divides by the 64 pixels of a block.
                            int average = sum >> 6;
                            // A block whose range is 24 or less counts as flat, and its threshold
                            // becomes min / 2. But when the weighted mean of the left (counted
                            // twice), upper and upper-left block thresholds exceeds min, that mean
                            // is used instead. Example: neighbours 100, 80 and 60 give (200 + 80 +
                            // 60) / 4 = 85, so min 70 yields 85 and min 90 yields 45.
                            if (max - min <= 24) {
                                int lowAverage = min / 2;
                                if (blockY > 0 && blockX > 0) {
                                    int previousY = blockY - 1;
                                    int previousX = blockX - 1;
                                    int neighborAverage = ((blackPoints[blockY][previousX] * 2) + blackPoints[previousY][blockX] + blackPoints[previousY][previousX]) / 4;
                                    if (min < neighborAverage) {
                                        average = neighborAverage;
                                    } else {
                                        average = lowAverage;
                                    }
                                } else {
                                    average = lowAverage;
                                }
                            }
                            blackPoints[blockY][blockX] = average;
                        }
                    }
                    BitMatrix largeMatrix = new BitMatrix(width, height);
                    for (int blockY = 0; blockY < subHeight; blockY++) {
                        int yOffset = blockY << 3;
                        if (yOffset > maxYOffset) {
                            yOffset = maxYOffset;
                        }
                        // The 5 by 5 window of block thresholds is centred on the block but kept
                        // inside the grid. top and left run from 2 to count - 3, so edge blocks
                        // share the window of the nearest inner block.
                        int top = blockY < 2 ? 2 : Math.min(blockY, subHeight - 3);
                        for (int blockX = 0; blockX < subWidth; blockX++) {
                            int xOffset = blockX << 3;
                            if (xOffset > maxXOffset) {
                                xOffset = maxXOffset;
                            }
                            int left = blockX < 2 ? 2 : Math.min(blockX, subWidth - 3);
                            int sum = 0;
                            for (int z = -2; z <= 2; z++) {
                                int[] blackRow = blackPoints[top + z];
                                sum = blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2] + sum;
                            }
                            // Pixels at or below the mean of the 25 thresholds are set, which is
                            // an at-or-below test rather than the strict below of the small-image
                            // path.
                            int average = sum / 25;
                            int offset = (yOffset * width) + xOffset;
                            int yy = 0;
                            while (yy < 8) {
                                for (int xx = 0; xx < 8; xx++) {
                                    if ((luminances[offset + xx] & 255) <= average) {
                                        largeMatrix.set(xOffset + xx, yOffset + yy);
                                    }
                                }
                                yy++;
                                offset += width;
                            }
                        }
                    }
                    hybridBinarizer.matrix = largeMatrix;
                }
                bitMatrix = hybridBinarizer.matrix;
            } else {
                bitMatrix = hybridBinarizer.matrix;
            }
            this.secondary = bitMatrix;
        }
        return (BitMatrix) this.secondary;
    }

    /**
     * Binarizes one row using a threshold from that row's own histogram. A BitRow with at least
     * width bits is cleared and reused; otherwise a new one of exactly width is returned, so
     * callers must use the return value. The binarizer's buckets and luminance buffer are shared,
     * so two calls on one binarizer at once overwrite each other's data.
     */
    public BitRow getRowBlackRuns(int y, BitRow bitArray) {
        HybridBinarizer hybridBinarizer = (HybridBinarizer) primary;
        int[] buckets = hybridBinarizer.buckets;
        LuminanceSource luminanceSource = hybridBinarizer.source;
        int width = luminanceSource.width;
        int size = bitArray.size;
        if (size < width) {
            bitArray = new BitRow(width);
        } else {
            int length = bitArray.bits.length;
            for (int i = 0; i < length; i++) {
                bitArray.bits[i] = 0;
            }
        }
        if (hybridBinarizer.luminances.length < width) {
            hybridBinarizer.luminances = new byte[width];
        }
        // The buckets persist between calls, so they are zeroed before each count.
        for (int i = 0; i < 32; i++) {
            buckets[i] = 0;
        }
        byte[] row = luminanceSource.getRow(y, hybridBinarizer.luminances);
        for (int i = 0; i < width; i++) {
            int index = (row[i] & 255) >> 3;
            buckets[index] = buckets[index] + 1;
        }
        int blackPoint = HybridBinarizer.estimateBlackPoint(buckets);
        // Rows under 3 pixels are too short for the three-pixel filter and are thresholded
        // directly.
        if (width < 3) {
            for (int x = 0; x < width; x++) {
                if ((row[x] & 255) < blackPoint) {
                    bitArray.set(x);
                }
            }
        } else {
            // The window keeps left, center and right so each pixel is read once, and the first
            // and last pixels are never set on this path. Example: left 100, center 60 and right
            // 100 give (240 - 200) / 2 = 20, set when the black point is above 20.
            int left = row[0] & 255;
            int center = row[1] & 255;
            int x = 1;
            while (x < width - 1) {
                int next = x + 1;
                int right = row[next] & 255;
                // Sharpening filter over the three neighbouring pixels.
                if ((center * 4 - left - right) / 2 < blackPoint) {
                    bitArray.set(x);
                }
                left = center;
                x = next;
                center = right;
            }
        }
        return bitArray;
    }

    /**
     * Routes an analytics event by origin: params whose _o entry equals clx go to the receiver in
     * primary, and all others to the listener in secondary. An event without a name is dropped,
     * missing params become an empty bundle, and a null receiver turns the event into a no-op.
     * Verbose logging happens only when the tag allows level 2.
     */
    public void onAnalyticsMessage(int id, Bundle bundle) {
        Locale locale = Locale.US;
        String message = "Analytics listener received message. ID: " + id + ", Extras: " + bundle;
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        String name = bundle.getString("name");
        if (name != null) {
            Bundle params = bundle.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }
            AnalyticsEventReceiver receiver;
            if ("clx".equals(params.getString("_o"))) {
                receiver = (ExecutorProvider) primary;
            } else {
                receiver = (AnalyticsListener) secondary;
            }
            if (receiver != null) {
                receiver.dispatch(params, name);
            }
        }
    }

    /**
     * Walks a line from 'from' to 'to' across the BitMatrix in primary and returns the distance
     * from the start to where the pattern ends, or NaN if it never completes. Steep lines are
     * walked with x and y swapped so the loop steps along the longer axis, and realX and realY
     * swap them back for each pixel read.
     */
    public float measureLineCrossing(int fromX, int fromY, int toX, int toY) {
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        int startX;
        int startY;
        int endX;
        int endY;
        if (steep) {
            startX = fromY;
            startY = fromX;
            endX = toY;
            endY = toX;
        } else {
            startX = fromX;
            startY = fromY;
            endX = toX;
            endY = toY;
        }
        int dx = Math.abs(endX - startX);
        int dy = Math.abs(endY - startY);
        // error starts at -dx / 2 and gains dy per step; when it turns positive, y moves one step
        // and dx is taken back. Example: dx 4 and dy 2 give error 0, then 2 (y steps, error -2),
        // then 0, then 2 again, so y moves on every second x.
        int error = -dx / 2;
        int ystep = -1;
        int xstep;
        if (startX < endX) {
            xstep = 1;
        } else {
            xstep = -1;
        }
        if (startY < endY) {
            ystep = 1;
        }
        int limitX = endX + xstep;
        int y = startY;
        int state = 0;
        for (int x = startX; x != limitX; x += xstep) {
            int realX = steep ? y : x;
            int realY = steep ? x : y;
            // Counts transitions white -> black -> white along the line.
            if ((state == 1) == ((BitMatrix) primary).get(realX, realY)) {
                // state moves from 0 to 1 on the first white pixel and from 1 to 2 on the next
                // black one. In state 2 the next white pixel ends the walk with the distance to
                // that point.
                if (state == 2) {
                    return GeometryUtils.lineDistance(x, y, startX, startY);
                }
                state++;
            }
            error += dy;
            if (error > 0) {
                // Stopping once y has reached endY keeps y from stepping past the end row.
                if (y == endY) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }
        // A walk that ends still inside the last black run counts it as ending one step past the
        // end point.
        if (state == 2) {
            return GeometryUtils.lineDistance(limitX, endY, startX, startY);
        }
        return Float.NaN;
    }

    @Override
    public void onMessage(ByteBuffer message, BinaryMessenger.BinaryReply reply) throws Exception {
        switch (this.variant) {
            case 19: {
                ConnectionHolder connectionHolder = (ConnectionHolder) secondary;
                try {
                    ((BasicMessageChannel.MessageHandler) primary).onMessage(((MessageCodec) connectionHolder.codec).decodeMessage(message), new CallOverlayHandler(18, this, reply));
                } catch (RuntimeException e) {
                    Log.e("BasicMessageChannel#" + (String) connectionHolder.channelName, "Failed to handle message", e);
                    // A handler failure is still answered, with a null reply.
                    reply.reply(null);
                }
                return;
            }
            default: {
                MethodChannel methodChannel = (MethodChannel) secondary;
                MethodCodec codec = methodChannel.codec;
                // Decoding is outside the try, so a malformed call escapes onMessage instead of
                // becoming an error envelope. Only failures inside the handler are caught.
                MethodCall call = codec.decodeMethodCall(message);
                try {
                    ((MethodChannel.MethodCallHandler) primary).onMethodCall(call, new ChannelResult(1, this, reply));
                } catch (RuntimeException e) {
                    Log.e("MethodChannel#" + methodChannel.channelName, "Failed to handle method call", e);
                    // The error envelope carries the exception message and the stack trace text.
                    reply.reply(codec.encodeErrorEnvelope(e.getMessage(), Log.getStackTraceString(e)));
                }
                return;
            }
        }
    }

    /**
     * Measures through 'from' in two directions: toward 'to', and toward the mirror point from -
     * (to - from). A mirror point outside the image is pulled back along the same line by scaling.
     * Both measurements start at 'from', so 1 is subtracted for the shared pixel.
     */
    public float measureSymmetricCross(int fromX, int fromY, int toX, int toY) {
        BitMatrix bitMatrix = (BitMatrix) this.primary;
        float result = measureLineCrossing(fromX, fromY, toX, toY);
        int otherToX = fromX - (toX - fromX);
        int otherToY = 0;
        float scaleX;
        // Example: 'from' x 10 and 'to' x 30 mirror to -10, so scaleX = 10 / 20 = 0.5 and the x
        // end is clamped to 0. The y offset is then scaled by the same 0.5, which keeps the
        // direction.
        if (otherToX < 0) {
            scaleX = (float) fromX / (fromX - otherToX);
            otherToX = 0;
        } else {
            int width = bitMatrix.width;
            if (otherToX >= width) {
                scaleX = (float) (width - 1 - fromX) / (otherToX - fromX);
                width--;
                otherToX = width;
            } else {
                scaleX = 1.0F;
            }
        }
        float startY = fromY;
        int computedY = (int) (startY - (toY - fromY) * scaleX);
        float scaleY;
        // The y end is clamped the same way, and scaleY shrinks the x offset again, so the final
        // end point stays on the mirrored line inside the image. A negative computedY leaves the y
        // end at 0.
        if (computedY < 0) {
            scaleY = startY / (fromY - computedY);
        } else {
            int height = bitMatrix.height;
            if (computedY >= height) {
                scaleY = (float) (height - 1 - fromY) / (computedY - fromY);
                otherToY = height - 1;
            } else {
                otherToY = computedY;
                scaleY = 1.0F;
            }
        }
        return measureLineCrossing(fromX, fromY, (int) ((otherToX - fromX) * scaleY + fromX), otherToY) + result - 1.0F;
    }

    /**
     * Looks up the string for the key in secondary through the provider URI, caching results in
     * the shared cache object under its lock. A lookup is stored only if the cache's generation
     * token is unchanged after the query. Null is returned when the resolver is missing, the
     * provider fails, or the key has no row.
     */
    public Object queryGservicesValue() {
        a5_2 source = (a5_2) this.primary;
        String key = (String) this.secondary;

        Context context = source.a;
        context.getClass();
        ContentResolver contentResolver = context.getContentResolver();
        u4_2 cache = p4_2.a;

        // Without a resolver nothing is cached and null is returned.
        if (contentResolver == null) {
            cache.getClass();
            ClientLog.error("ContentResolver needed with GservicesDelegateSupplier.init()");
            return null;
        }
        Object generation;
        synchronized (cache) {
            HashMap values = cache.b;
            AtomicBoolean changed = cache.a;
            // First use creates the value map and a generation token, and registers an observer on
            // the URI and its descendants (the true argument). Later, when the atomic flag reads
            // true, it is reset in the same step and every cached map is cleared under a fresh
            // token.
            if (values == null) {
                changed.set(false);
                cache.b = new HashMap<>(16, 1.0F);
                cache.g = new Object();
                contentResolver.registerContentObserver(q4_2.a, true, new s4_2(cache));
            } else if (changed.getAndSet(false)) {
                cache.b.clear();
                cache.c.clear();
                cache.d.clear();
                cache.e.clear();
                cache.f.clear();
                cache.g = new Object();
            }
            generation = cache.g;
            // A cached key returns its stored value, which can be null when an earlier lookup
            // found no row. In that case the provider is not queried again.
            if (cache.b.containsKey(key)) {
                String cachedValue = null;
                String stored = (String) cache.b.get(key);
                if (stored != null) {
                    cachedValue = stored;
                }
                return cachedValue;
            }
        }
        // The query runs after the lock is released, so other lookups are not blocked while the
        // provider answers.
        String value;
        try {
            Uri uri = q4_2.a;
            ContentProviderClient client = contentResolver.acquireUnstableContentProviderClient(uri);
            if (client == null) {
                throw new t4_2("Unable to acquire ContentProviderClient");
            }
            try {
                try {
                    // The key is the only selection argument. The value comes from column 1 of the
                    // first row, and an empty cursor gives null.
                    Cursor cursor = client.query(uri, null, null, new String[]{key}, null);
                    try {
                        if (cursor == null) {
                            throw new t4_2("ContentProvider query returned null cursor");
                        }
                        if (cursor.moveToFirst()) {
                            value = cursor.getString(1);
                        } else {
                            value = null;
                        }
                    } catch (Throwable e) {
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Throwable suppressed) {
                                e.addSuppressed(suppressed);
                            }
                        }
                        throw e;
                    }
                    cursor.close();
                } catch (RemoteException e) {
                    throw new t4_2("ContentProvider query failed", e);
                }
            } catch (Throwable e) {
                client.release();
                throw e;
            }
            client.release();
        } catch (t4_2 e) {
            return null;
        }
        if (value != null && value.equals(null)) {
            value = null;
        }
        synchronized (cache) {
            // Comparing tokens by identity drops the result when the cache was reset during the
            // query, so a stale value is not stored under the new generation.
            if (generation == cache.g) {
                cache.b.put(key, value);
            }
        }
        if (value != null) {
            return value;
        }
        return null;
    }

    @Override
    public void onStartDelegate() {
        ((DelegateSource) primary).onStartDelegate();
    }

    @Override
    public void onPauseDelegate() {
        ((DelegateSource) primary).onPauseDelegate();
    }

    /**
     * Hands a new surface output to a processor reached through secondary: a ConnectionHolder's
     * target for variant 0, a DualProcessorNode's processor for the rest. A released processor
     * gets the output closed at once instead of a task.
     */
    @Override
    public void onSurfaceOutput(Object output) {
        switch (this.variant) {
            case 0: {
                SurfaceOutput surfaceOutput = (SurfaceOutput) output;
                surfaceOutput.getClass();
                try {
                    // Keeps the checked catch below valid for the compiler.
                    if (false) {
                        throw (ProcessException) null;
                    }
                    ApiOwner processor = (ApiOwner) ((ConnectionHolder) this.secondary).target;
                    if (processor.released.get()) {
                        surfaceOutput.close();
                    } else {
                        // The task and a second runnable built from the same output are both
                        // passed to executeSafely.
                        DispatchRunnable2 task = new DispatchRunnable2(5, processor, surfaceOutput);
                        Objects.requireNonNull(surfaceOutput);
                        processor.executeSafely(task, new IndexedRunnable(surfaceOutput, 1));
                    }
                } catch (ProcessException e) {
                    LogFilter.error("SurfaceProcessorNode", "Failed to send SurfaceOutput to SurfaceProcessor.", e);
                }
                return;
            }
            default: {
                SurfaceOutput surfaceOutput = (SurfaceOutput) output;
                surfaceOutput.getClass();
                try {
                    // Keeps the checked catch below valid for the compiler.
                    if (false) {
                        throw (ProcessException) null;
                    }
                    DualTextureProcessor processor = (DualTextureProcessor) ((DualProcessorNode) this.secondary).processor;
                    if (processor.released.get()) {
                        surfaceOutput.close();
                    } else {
                        DispatchRunnable2 task = new DispatchRunnable2(18, processor, surfaceOutput);
                        Objects.requireNonNull(surfaceOutput);
                        processor.executeSafely(task, new IndexedRunnable(surfaceOutput, 1));
                    }
                } catch (ProcessException e) {
                    LogFilter.error("DualSurfaceProcessorNode", "Failed to send SurfaceOutput to SurfaceProcessor.", e);
                }
                return;
            }
        }
    }

    @Override
    public Multiplier getDelegateConfig() {
        return ((DelegateSource) primary).getDelegateConfig();
    }

    @Override
    public boolean isDelegateFlagged() {
        return ((DelegateSource) primary).isDelegateFlagged();
    }

    @Override
    public long getDelegateTimestamp() {
        return ((DelegateSource) primary).getDelegateTimestamp();
    }

    @Override
    public int getDelegateHeight() {
        return ((DelegateSource) primary).getDelegateHeight();
    }

    @Override
    public DelegateFormat getDelegateFormat() {
        return ((DelegateSource) primary).getDelegateFormat();
    }

    @Override
    public int getDelegateWidth() {
        return ((DelegateSource) primary).getDelegateWidth();
    }

    @Override
    public int getDelegateRotation() {
        return ((DelegateSource) primary).getDelegateRotation();
    }

    @Override
    public long getDelegateDuration() {
        return ((DelegateSource) primary).getDelegateDuration();
    }

    @Override
    public void releaseDelegate() {
        ((DelegateSource) primary).releaseDelegate();
    }

    /**
     * Logs why a downstream node supplied no surface, using the target type in the RegistryEntry
     * in primary. For type 2, a CancellationException is logged at debug level; every other case
     * is a warning carrying the string from r4_2.l(targetType) and the failure.
     */
    @Override
    public void onSurfaceFailure(Throwable failure) {
        switch (this.variant) {
            case 0: {
                int targetType = ((RegistryEntry) primary).targetType;
                if (targetType == 2 && failure instanceof CancellationException) {
                    LogFilter.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                } else {
                    LogFilter.warn("SurfaceProcessorNode",
                            "Downstream node failed to provide Surface. Target: ".concat(r4_2.l(targetType)), failure);
                }
                return;
            }
            default: {
                int targetType = ((RegistryEntry) primary).targetType;
                if (targetType == 2 && failure instanceof CancellationException) {
                    LogFilter.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                } else {
                    LogFilter.warn("DualSurfaceProcessorNode",
                            "Downstream node failed to provide Surface. Target: ".concat(r4_2.l(targetType)), failure);
                }
                return;
            }
        }
    }

    @Override
    public long getDelegateOffset() {
        return ((DelegateSource) primary).getDelegateOffset();
    }

    @Override
    public void onCancel(Object arguments) {
        // Clears the sink stored by onListen. The pending list in primary is left as it is.
        this.secondary = null;
    }

    /**
     * Sends every queued event in primary to the new sink in insertion order, empties the list,
     * and only then stores the sink in secondary. Each item must be a Map, or the cast fails
     * partway through the flush. Example: two queued maps go out as two success events before any
     * later one.
     */
    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        ArrayList pending = (ArrayList) this.primary;
        int size = pending.size();
        int i = 0;
        while (i < size) {
            Object item = pending.get(i);
            i++;
            Map event = (Map) item;
            events.success(event);
        }
        pending.clear();
        this.secondary = events;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Variant 1 serves the call-overlay channel, with the application context in primary.
        // Every other variant serves keyboard state from the map in primary through the
        // ChannelHandler in secondary.
        int currentVariant = this.variant;
        int defaultElapsed = 0;
        switch (currentVariant) {
            case 1: {
                // getClass() on call, and on context further down, throws NullPointerException
                // early for a null value.
                call.getClass();
                String method = call.method;
                if (method != null) {
                    String defaultTitle = "Callbox";
                    switch (method) {
                        // Opens the system screen for granting draw-over-other-apps to this
                        // package. NEW_TASK is needed because an application context, not an
                        // activity, starts it. Success means the screen was launched, not that
                        // permission was granted.
                        case "requestOverlayPermission": {
                            Context context = (Context) primary;
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                            intent.setData(Uri.parse("package:" + context.getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            result.success(null);
                            return;
                        }
                        // Sends the hide-overlay action to the foreground service. Any exception
                        // from startService is swallowed, and success is still returned.
                        case "hideOverlay": {
                            int serviceState = CallForegroundService.serviceState;
                            Context context = (Context) primary;
                            context.getClass();
                            Context applicationContext = context.getApplicationContext();
                            Intent intent = new Intent(applicationContext, CallForegroundService.class);
                            intent.setAction("com.tallaren.superapp.CALL_HIDE_OVERLAY");
                            try {
                                applicationContext.startService(intent);
                            } catch (Exception ignored) {
                            }
                            result.success(null);
                            return;
                        }
                        // Clears the stored hold state; success is returned even when nothing was
                        // armed.
                        case "disarmHold": {
                            holdState = null;
                            result.success(null);
                            return;
                        }
                        case "canDrawOverlays": {
                            // Reports the current draw-over-apps permission as a Boolean.
                            Boolean granted = Settings.canDrawOverlays((Context) primary);
                            result.success(granted);
                            return;
                        }
                        case "armHold": {
                            // Stores the call details without starting anything. Defaults: title
                            // is the default title, body and sessionId are empty, startedAtMs is
                            // now, isVideo and showOverlay are false, and elapsedSeconds is 0. A
                            // wrongly typed argument throws ClassCastException at its cast, before
                            // holdState is written.
                            String title2 = (String) call.argument("title");
                            if (title2 == null) {
                                title2 = "Callbox";
                            }

                            String body2 = (String) call.argument("body");
                            if (body2 == null) {
                                body2 = "";
                            }

                            String sessionId2 = (String) call.argument("sessionId");
                            if (sessionId2 == null) {
                                sessionId2 = "";
                            }

                            Number startedAt2 = (Number) call.argument("startedAtMs");
                            long startedAtMs2 = startedAt2 != null
                                    ? startedAt2.longValue()
                                    : System.currentTimeMillis();

                            Boolean isVideo2 = (Boolean) call.argument("isVideo");
                            boolean video2 = isVideo2 != null && isVideo2.booleanValue();

                            Boolean showOver2 = (Boolean) call.argument("showOverlay");
                            boolean showOverlay2 = showOver2 != null && showOver2.booleanValue();

                            Number elapsed2 = (Number) call.argument("elapsedSeconds");
                            // Number accepts an integer or long from the channel. intValue
                            // truncates a fractional value and wraps one above the int range.
                            int elapsedSeconds2 = elapsed2 != null ? elapsed2.intValue() : defaultElapsed;

                            // The state is replaced with a single volatile write, so readers see
                            // either the old object or the new one, never a mix of fields.
                            holdState = new CallHoldState(
                                    title2,
                                    body2,
                                    sessionId2,
                                    startedAtMs2,
                                    video2,
                                    showOverlay2,
                                    elapsedSeconds2
                            );
                            result.success(null);
                            return;
                        }
                        case "showOverlay": {
                            // Reads only title (default title if absent) and elapsedSeconds
                            // (default 0) and passes them with the context to
                            // CallServiceLauncher.showOverlay.
                            String title = (String) call.argument("title");
                            String overlayTitle = title != null ? title : defaultTitle;
                            Number elapsed = (Number) call.argument("elapsedSeconds");
                            int elapsedSeconds = elapsed != null ? elapsed.intValue() : defaultElapsed;
                            int serviceState = CallForegroundService.serviceState;
                            Context context = (Context) primary;
                            context.getClass();
                            CallServiceLauncher.showOverlay(context, overlayTitle, elapsedSeconds);
                            result.success(null);
                            return;
                        }
                        case "startForeground": {
                            // Same defaults as armHold, but the values go straight to
                            // CallServiceLauncher.startForeground instead of into holdState.
                            String title = (String) call.argument("title");
                            if (title == null) title = "Callbox";

                            String body = (String) call.argument("body");
                            if (body == null) body = "";

                            String sessionId = (String) call.argument("sessionId");
                            if (sessionId == null) sessionId = "";

                            Number startedAt = (Number) call.argument("startedAtMs");
                            long startedAtMs = startedAt != null ? startedAt.longValue() : System.currentTimeMillis();

                            Boolean isVideo = (Boolean) call.argument("isVideo");
                            boolean video = isVideo != null && isVideo;

                            Boolean showOver = (Boolean) call.argument("showOverlay");
                            boolean showOverlay = showOver != null && showOver;

                            Number elapsed = (Number) call.argument("elapsedSeconds");
                            int elapsedSeconds = elapsed != null ? elapsed.intValue() : defaultElapsed;

                            int serviceState = CallForegroundService.serviceState;
                            Context context = (Context) primary;
                            context.getClass();
                            CallServiceLauncher.startForeground(
                                    context, title, body, sessionId,
                                    startedAtMs, video, showOverlay, elapsedSeconds);
                            result.success(null);
                            return;
                        }
                        case "stopForeground": {
                            // Stops the service through the application context. If the service is
                            // not running, stopService has nothing to stop and success is still
                            // returned.
                            int serviceState = CallForegroundService.serviceState;
                            Context context = (Context) primary;
                            context.getClass();
                            Context ctx = context.getApplicationContext();
                            Intent intent = new Intent(ctx, CallForegroundService.class);
                            ctx.stopService(intent);
                            result.success(null);
                            return;
                        }
                        default:
                            break;
                    }
                }
                // Reached for a null method name or any name not matched above.
                result.notImplemented();
                return;
            }
            default: {
                // While the handler's provider is null, the map in primary is returned for any
                // method. Otherwise only getKeyboardState is answered: primary is replaced with a
                // read-only view of the map from the provider's first element, then returned.
                ChannelHandler handler = (ChannelHandler) this.secondary;
                if ((ExecutorProvider) handler.provider == null) {
                    Map state = (Map) primary;
                    result.success(state);
                } else {
                    String method = call.method;
                    method.getClass();
                    if (!method.equals("getKeyboardState")) {
                        result.notImplemented();
                    } else {
                        try {
                            primary = Collections.unmodifiableMap(
                                    ((m0_2) ((o0_2[]) ((ExecutorProvider) handler.provider).value)[0]).b);
                        } catch (IllegalStateException e) {
                            String message = e.getMessage();
                            result.error("error", message, null);
                        }
                        Map state = (Map) primary;
                        result.success(state);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void addDelegateListener(DelegateListener listener) {
        // Keeps one wrapper per listener, compared by identity, so adding the same listener again
        // reuses its wrapper and removeDelegateListener can find it. Lookup, delegate call and map
        // update happen under the map's lock, so concurrent adds and removes stay consistent.
        synchronized ((IdentityHashMap) this.secondary) {
            DelegateListenerWrapper wrapper = (DelegateListenerWrapper) ((IdentityHashMap) this.secondary).get(listener);
            if (wrapper == null) {
                wrapper = new DelegateListenerWrapper(this, listener);
            }
            ((DelegateSource) this.primary).addDelegateListener(wrapper);
            ((IdentityHashMap) this.secondary).put(listener, wrapper);
        }
    }

    @Override
    public void pauseDelegate() {
        ((DelegateSource) primary).pauseDelegate();
    }

    @Override
    public void resumeDelegate() {
        ((DelegateSource) primary).resumeDelegate();
    }

    @Override
    public Object onResultReceived(Task task) {
        // A failed task is returned unchanged. A successful result whose bundle has a
        // google.messenger key makes the client in primary resend the bundle in secondary, waiting
        // with the default timeout and no retry. Any other result, including a null bundle,
        // returns the original task.
        MessengerClient client = (MessengerClient) primary;
        Bundle bundle = (Bundle) this.secondary;
        client.getClass();
        if (!task.isSuccessful()) {
            return task;
        }
        BaseBundle response = (Bundle) task.getResult();
        return response != null && response.containsKey("google.messenger")
                ? client.send(bundle).await(Timeout.DEFAULT, Retry.NONE)
                : task;
    }

    @Override
    public void stop() {
        ((DelegateSource) primary).stop();
    }

    @Override
    public void reply(Object reply) {
        switch (this.variant) {
            case 8: {
                // Variant 8 acknowledges a settings message by removing the config generation in
                // primary from the queue held by secondary.
                ExecutorProvider queueHolder = (ExecutorProvider) secondary;
                ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) queueHolder.value;
                ConfigGeneration configGeneration = (ConfigGeneration) primary;
                queue.remove(configGeneration);
                if (!((ConcurrentLinkedQueue) queueHolder.value).isEmpty()) {
                    Log.e("SettingsChannel", "The queue becomes empty after removing config generation " + configGeneration.generation);
                }
                return;
            }
            default:
                ((BinaryMessenger.BinaryReply) primary).reply(((MessageCodec) ((ConnectionHolder) ((CallOverlayHandler) secondary).secondary).codec).encodeMessage(reply));
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.variant) {
            // Variant 17 prints the binarized image, built on first use, and falls back to an
            // empty string on NotFoundException. Other variants use the default object text.
            case 17: {
                String text = "";
                try {
                    // Keeps the checked catch below valid for the compiler.
                    if (false) {
                        throw (NotFoundException) null;
                    }
                    text = getBinarizedImage().toString();
                } catch (NotFoundException e) {
                }
                return text;
            }
            default:
                return super.toString();
        }
    }

    @Override
    public void flushDelegate() {
        ((DelegateSource) primary).flushDelegate();
    }

    @Override
    public DelegateInfo getDelegateInfo() {
        return ((DelegateSource) primary).getDelegateInfo();
    }

    @Override
    public DelegateStatus getDelegateStatus() {
        return ((DelegateSource) primary).getDelegateStatus();
    }

    @Override
    public void removeDelegateListener(DelegateListener listener) {
        // Removes the mapping and unregisters the wrapper from the delegate. A listener that was
        // never added is passed through unwrapped.
        synchronized ((IdentityHashMap) this.secondary) {
            DelegateListener removed = (DelegateListener) ((IdentityHashMap) this.secondary).remove(listener);
            ((DelegateSource) this.primary).removeDelegateListener(removed != null ? removed : listener);
            return;
        }
    }

    @Override
    public boolean isDelegateSupported(int command) {
        return ((DelegateSource) primary).isDelegateSupported(command);
    }

    @Override
    public boolean isDelegateEnabled() {
        return ((DelegateSource) primary).isDelegateEnabled();
    }

    /**
     * Order matters: first goes to secondary and second to primary, the reverse of the
     * four-argument form below. onMessage relies on this for variant-18 replies, where first is
     * the parent handler and second the raw reply.
     */
    public CallOverlayHandler(int id, Object first, Object second) {
        this.variant = id;
        this.secondary = first;
        this.primary = second;
    }

    /**
     * Stores first in primary and second in secondary; flag is never stored and only selects this
     * overload.
     */
    public CallOverlayHandler(int id, Object first, Object second, boolean flag) {
        this.variant = id;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Leaves secondary null; flag only selects this overload.
     */
    public CallOverlayHandler(int id, Object first, boolean flag) {
        this.variant = id;
        this.primary = first;
    }

    public CallOverlayHandler(Object target, int id) {
        this.variant = id;
        this.primary = target;
        this.secondary = null;
    }

    /**
     * Accepts a binder for either messenger interface. A platform IMessenger goes into primary as
     * a Messenger, and the compatibility interface goes into secondary as a MessengerCompat,
     * leaving the other slot null. Any other descriptor, including null, is logged and rejected
     * with RemoteException.
     */
    public CallOverlayHandler(IBinder binder) throws RemoteException {
        this.variant = 26;
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.primary = new Messenger(binder);
            this.secondary = null;
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient",
                        "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
                throw new RemoteException();
            }
            this.secondary = new MessengerCompat(binder);
            this.primary = null;
        }
    }

    public CallOverlayHandler(MainActivity activity) {
        this.variant = 1;
        // Keeps the application context rather than the activity, so this handler holds no
        // reference to the activity.
        this.primary = activity.getApplicationContext();
    }

    public CallOverlayHandler(CursorMap cursorMap, PlatformHandler handler) {
        this.variant = 28;
        this.primary = cursorMap;
        this.secondary = handler;
        // Links both ways: the handler's target becomes a CursorMapper built around this instance.
        handler.target = new CursorMapper(this, 1);
    }

    public CallOverlayHandler(ChannelHandler channelHandler) {
        this.variant = 2;
        this.secondary = channelHandler;
        // primary starts as an empty map, which onMethodCall returns while the handler's provider
        // is null.
        this.primary = new HashMap<>();
    }

    public CallOverlayHandler(WorkDatabase_Impl workDatabase) {
        this.variant = 12;
        this.primary = workDatabase;
        // The set compares its entries by identity, not by equals.
        Set set = Collections.newSetFromMap(new IdentityHashMap<>());
        set.getClass();
        this.secondary = set;
    }

    public CallOverlayHandler(int id) {
        this.variant = id;
    }

    public CallOverlayHandler(PlayerSession player) {
        this.variant = 14;
        // The identity map pairs each listener with its wrapper for addDelegateListener and
        // removeDelegateListener.
        this.secondary = new IdentityHashMap<>();
        this.primary = player;
    }

    public CallOverlayHandler(BinaryMessenger messenger, PackageManager packageManager) {
        this.variant = 7;
        // Registers a processtext channel whose handler holds this instance; only the package
        // manager is kept, in primary.
        ChannelHandler handler = new ChannelHandler(this, 7);
        this.primary = packageManager;
        new MethodChannel(messenger, "flutter/processtext", StandardMethodCodec.INSTANCE, null)
                .setMethodCallHandler(handler);
    }

    public CallOverlayHandler() {
        this.variant = 23;
        // The empty list buffers events until onListen delivers them.
        this.primary = new ArrayList<>();
    }

    public CallOverlayHandler(SessionHost host) {
        this.variant = 29;
        AppRegistry registry = AppRegistry.INSTANCE;
        // Keeps the host in primary and the shared ZoneProvider instance in secondary.
        this.primary = host;
        this.secondary = ZoneProvider.INSTANCE;
    }

    public CallOverlayHandler(Animator animator) {
        this.variant = 11;
        this.primary = null;
        // The animator is wrapped in a new AnimatorSet held in secondary, and primary stays null.
        AnimatorSet animatorSet = new AnimatorSet();
        this.secondary = animatorSet;
        animatorSet.play(animator);
    }
}
