/*
 * Holds several unrelated helpers in one class: each constructor records a kind and stores its own
 * objects in the untyped fields target, key, state, holder and done. Kind 1 is a SASL PLAIN client
 * that builds a single initial response and then zeroes the password. Kind 5 forwards
 * nested-scroll events from a NestedScrollView to its parents. Kind 2 resolves the Firebase
 * Messaging auto-init flag once, and kind 7 wraps a cache editor that can be aborted once. Kind 3
 * stores a cache index file with a backup and checksum, and kind 6 sets up WebView pages. Methods
 * cast the fields to what their own constructor stored, so call them only on an instance of the
 * matching kind.
 */
package com.zalrobex.min.sdk

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.BaseBundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import android.view.ViewParent
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.core.widget.NestedScrollView

import com.google.firebase.messaging.FirebaseMessaging

import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.util.ArrayList
import java.util.HashMap

import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import org.apache.harmony.javax.security.sasl.SaslClient
import org.apache.harmony.javax.security.sasl.SaslException

import cache.CachedEntry
import cache.ContentLengths
import cache.EntryMetadata
import cache.IndexStorage
import cache.MetadataMutations
import cache.ReusableBufferedOutputStream
import clock.TimeSnapshot
import codec.MetadataCodec
import disk.Editor
import dispatch.Dispatcher
import events.AutoInitListener
import files.SafeFile
import lambdas.DelayedTask
import lambdas.PageCallback
import lambdas.ViewportInitializer
import nestedscroll.ConsumingScrollParent
import nestedscroll.TypedScrollParent
import providers.IndexedProvider
import pubsub.Subscriber
import streams.StreamUtils
import support.Sink
import tasks.ProgressWatcher
import util.Utils
import web.AnalyticsBridge
import web.LoadListener
import web.TrackingWebViewClient
import web.ViewportSize
import com.google.gson.reflect.TypeToken
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class PlainSaslClient : IndexStorage, SaslClient {

    /** Which constructor built this instance. */
    @JvmField
    val kind: Int

    /**
     * Per kind: the Context (6), the channel (1), the Editor (7), the Subscriber that
     * ensureInitialized uses as a Dispatcher (2), the owner (0), an optional Cipher that load
     * reads (3), and the type-0 parent that getParentView returns.
     */
    @JvmField
    var target: Any? = null

    /**
     * Per kind: a lazy provider (6), the authentication id (1), the editor's sink (7), the
     * listener (0), the AutoInitListener set by ensureInitialized (2), the SecretKeySpec for
     * decryption (3), and the type-1 scroll parent.
     */
    @JvmField
    var key: Any? = null

    /**
     * Per kind: the StoredSettings Type (6), the credentials or password bytes (1), the
     * NestedScrollView (5), an EntryGroup (0), the object built by okhttp3.c_2 (7), the SafeFile
     * (3), and the cached auto-init flag (2).
     */
    @JvmField
    var state: Any? = null

    /**
     * Per kind: the lazy viewport (6), the authorization id (1), a reusable scratch IntArray (5),
     * the extras (0), the okhttp3.f_2 lock (7), FirebaseMessaging (2), and the reusable output
     * buffer (3).
     */
    @JvmField
    var holder: Any? = null

    /**
     * Per kind: response already produced (1), abort already run (7), auto-init resolved (2),
     * index changed since the last full store (3), dispatch enabled (5), the active status (0),
     * and a flag cleared by each loadPage (6).
     */
    @JvmField
    var done = false

    /**
     * Every public constructor delegates here so that kind tells which field layout applies; kind
     * 4 leaves every field null.
     */
    private constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Both the provider and the viewport are wrapped in lazy, so neither is computed until first
     * read; getViewport forces holder.
     */
    constructor(context: Context) : this(6) {
        this.target = context
        this.key = lazy(IndexedProvider(4))
        // Stores the reflective Gson Type token of StoredSettings in state.
        val type: Type = com.google.gson.reflect.TypeToken.get(StoredSettings::class.java).type
        this.state = type
        this.holder = lazy(ViewportInitializer(this, 15))
    }

    /**
     * evaluateChallenge reads holder as the optional authorization id, key as the authentication
     * id and state as the password.
     */
    constructor(authorizationId: String, channel: String, authenticationId: String, credentials: Credentials) :
    this(1) {
        this.holder = authorizationId
        this.target = channel
        this.key = authenticationId
        this.state = credentials
    }

    constructor() : this(4)

    /**
     * holder stays null until the first dispatch without a caller-supplied array allocates the
     * scratch IntArray.
     */
    constructor(init: NestedScrollView) : this(5) {
        this.state = init
    }

    /**
     * done mirrors whether setup.status was active at construction; nothing here refreshes it
     * later.
     */
    constructor(setup: Setup) : this(0) {
        this.target = setup.owner
        this.done = setup.status.isActive()
        this.key = setup.listener
        val entries = setup.entries
        this.state = EntryGroup(entries)
        this.holder = setup.extras
    }

    /**
     * Opens sink 1 of the editor right away, so abort has to close it when the edit is dropped;
     * holder is the lock that abort synchronizes on.
     */
    constructor(cache: okhttp3.f_2, editor: Editor) : this(7) {
        this.holder = cache
        this.target = editor
        val sink: Sink = editor.newSink(1)
        this.key = sink
        this.state = okhttp3.c_2(this, sink, editor)
    }

    /**
     * target and key stay null, so load reads the index without a cipher, and an encrypted file is
     * treated as unreadable and wiped.
     */
    constructor(file: File) : this(3) {
        this.target = null
        this.key = null
        this.state = SafeFile(file)
    }

    constructor(messaging: FirebaseMessaging, subscriber: Subscriber) : this(2) {
        this.holder = messaging
        this.target = subscriber
    }

    /**
     * The done check and set happen under the lock, so concurrent calls close the sink and abort
     * the editor at most once; the closing itself runs outside the lock.
     */
    fun abort() {
        synchronized(this.holder as okhttp3.f_2) {
            if (done) {
                return
            }
            done = true
        }
        StreamUtils.closeQuietly(this.key as Sink)
        // An IOException from the editor's abort is swallowed, and the edit counts as abandoned
        // either way.
        try {
            (this.target as Editor).abort()
        } catch (ignore: IOException) {
        }
    }

    /**
     * Builds the response only on the first call and then marks done, so later calls log a warning
     * and return null; the challenge bytes are ignored.
     */
    @Throws(SaslException::class)
    override fun evaluateChallenge(challenge: ByteArray?): ByteArray? {
        if (!done) {
            done = true
            try {
                val authorizationId = holder as String?
                val authorizationBytes: ByteArray?
                if (authorizationId == null) {
                    authorizationBytes = null
                } else {
                    authorizationBytes = authorizationId.toByteArray(charset("UTF8"))
                }
                val authenticationBytes: ByteArray = (key as String).toByteArray(charset("UTF8"))
                // Layout: [authorization id] NUL authentication id NUL password
                val response = ByteArray((state as ByteArray).size + authenticationBytes.size + 2 +
                        (if (authorizationBytes != null) authorizationBytes.size else 0))
                // Example: authorization id "a", authentication id "bob" and password "pw" give
                // length 1, start 2, separator 5 and a total of 1+3+2+2 = 8 bytes: a NUL b o b NUL
                // p w.
                val length: Int
                if (authorizationBytes != null) {
                    System.arraycopy(authorizationBytes, 0, response, 0, authorizationBytes.size)
                    length = authorizationBytes.size
                } else {
                    // Without an authorization id the response starts directly with the first NUL.
                    length = 0
                }
                val start = length + 1
                response[length] = 0
                System.arraycopy(authenticationBytes, 0, response, start, authenticationBytes.size)
                val separator = start + authenticationBytes.size
                response[separator] = 0
                val password = state as ByteArray
                System.arraycopy(password, 0, response, separator + 1, password.size)
                // Zeroes the stored password as soon as it has been copied; the returned array
                // still contains those bytes.
                clearSecret()
                return response
            } catch (e: UnsupportedEncodingException) {
                com.zalrobex.min.sdk.Logger2.logError("PLAIN: Cannot get UTF-8 encoding of ids", e)
                return null
            }
        }
        com.zalrobex.min.sdk.Logger2.warn("PLAIN: authentication already completed")
        return null
    }


    /**
     * Always throws: before completion because no exchange has happened, and after it because
     * PLAIN has no integrity or privacy layer.
     */
    override fun unwrap(incoming: ByteArray?, offset: Int, len: Int):
    ByteArray? {
        if (done) {
            throw IllegalStateException("PLAIN: this mechanism supports neither integrity nor privacy")
        }
        throw IllegalStateException("PLAIN: authentication not completed")
    }


    /**
     * Same rule as unwrap: it always throws, and the message tells whether authentication
     * finished.
     */
    override fun wrap(outgoing: ByteArray?, offset: Int, len: Int):
    ByteArray? {
        if (done) {
            throw IllegalStateException("PLAIN: this mechanism supports neither integrity nor privacy")
        }
        throw IllegalStateException("PLAIN: authentication not completed")
    }


    /**
     * After completion only the qop property is reported, always as "auth"; every other name gives
     * null.
     */
    override fun getNegotiatedProperty(propName: String): Any? {
        if (done) {
            return if (propName == "javax.security.sasl.qop") "auth" else null
        }
        com.zalrobex.min.sdk.Logger2.warn("PLAIN: authentication not completed")
        return null
    }


    override fun getMechanismName(): String {
        return "PLAIN"
    }


    /**
     * True because the whole PLAIN exchange is the single response from evaluateChallenge.
     */
    override fun hasInitialResponse(): Boolean {
        return true
    }


    override fun isComplete(): Boolean {
        return done
    }


    /**
     * Zeroes any password still held, for example when evaluateChallenge never ran.
     */
    override fun dispose() {
        clearSecret()
    }


    /** Overwrites the stored password bytes with zeros and drops them. */
    fun clearSecret() {
        // Calling it again is harmless because state is already null. Every byte is overwritten
        // before the reference is dropped, so the array holds no secret afterwards.
        if (state as ByteArray? != null) {
            var i: Int = 0
            while (true) {
                val secret = state as ByteArray
                if (i >= secret.size) {
                    break
                }
                secret[i] = 0
                i++
            }
            state = null
        }
    }

    /**
     * Reports a scroll to the parent for this type only while done is set, lets the parent add to
     * consumed, and writes into offsetInWindow how far the view moved in the window during the
     * call.
     */
    fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int,
                             dxUnconsumed: Int, dyUnconsumed: Int,
                             offsetInWindow: IntArray?, type: Int,
                             consumed: IntArray?): Boolean {
        val init: NestedScrollView = state as NestedScrollView
        if (done) {
            val p: ViewParent? = getParentView(type)
            if (p != null) {
                if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                    val startX: Int
                    val startY: Int
                    if (offsetInWindow != null) {
                        // Records the window position before dispatch so the shift caused by the
                        // parent can be computed afterwards.
                        init.getLocationInWindow(offsetInWindow)
                        startX = offsetInWindow[0]
                        startY = offsetInWindow[1]
                    } else {
                        startX = 0
                        startY = 0
                    }
                    val consumedValues: IntArray
                    // Without a caller array, the reused two-element scratch array in holder is
                    // zeroed and passed, so parents always get a writable array.
                    if (consumed == null) {
                        if (holder as IntArray? == null) {
                            holder = IntArray(2)
                        }
                        consumedValues = holder as IntArray
                        consumedValues[0] = 0
                        consumedValues[1] = 0
                    } else {
                        consumedValues = consumed
                    }
                    // A ConsumingScrollParent reports its own consumption; for the older parent
                    // kinds all unconsumed distance is counted as consumed before they are called.
                    if (p is ConsumingScrollParent) {
                        p.onNestedScroll(init, dxConsumed, dyConsumed, dxUnconsumed,
                            dyUnconsumed, type, consumedValues)
                    } else {
                        consumedValues[0] += dxUnconsumed
                        consumedValues[1] += dyUnconsumed
                        if (p is TypedScrollParent) {
                            p.onNestedScroll(init, dxConsumed, dyConsumed,
                                dxUnconsumed, dyUnconsumed, type)
                        } else if (type == 0) {
                            try {
                                p.onNestedScroll(init, dxConsumed, dyConsumed,
                                    dxUnconsumed, dyUnconsumed)
                            } catch (e: AbstractMethodError) {
                                Log.e("ViewParentCompat",
                                    "ViewParent " + p + " does not implement interface " +
                                            "method onNestedScroll", e)
                            }
                        }
                    }
                    // Example: the view at window y 100 before dispatch and 80 after gives
                    // offsetInWindow[1] = -20.
                    if (offsetInWindow != null) {
                        init.getLocationInWindow(offsetInWindow)
                        offsetInWindow[0] -= startX
                        offsetInWindow[1] -= startY
                    }
                    // Returns true whenever the deltas were sent on, however much the parent
                    // consumed.
                    return true
                }
                // With all four deltas zero nothing is sent, the offset is reset to 0,0 and false
                // is returned.
                if (offsetInWindow != null) {
                    offsetInWindow[0] = 0
                    offsetInWindow[1] = 0
                    return false
                }
            }
        }
        return false
    }

    /**
     * Forces the lazy viewport. With measureLayout it uses widthSpec and heightSpec both as
     * measure specs and as pixel bounds for layout at 0,0.
     */
    fun configureWebView(webView: WebView, measureLayout: Boolean) {
        webView.setDrawingCacheEnabled(true)
        if (measureLayout) {
            webView.measure(getViewport().widthSpec, getViewport().heightSpec)
            webView.layout(0, 0, getViewport().widthSpec, getViewport().heightSpec)
        }
        val webSettings: WebSettings = webView.getSettings()
        // Scripts are enabled, while pages loaded from file URLs are denied access to other files
        // and to universal origins.
        webSettings.setJavaScriptEnabled(true)
        webSettings.setAllowFileAccessFromFileURLs(false)
        webSettings.setAllowUniversalAccessFromFileURLs(false)
    }



    /**
     * Only kind 4 zeroes state when collected; other kinds depend on dispose or evaluateChallenge
     * to clear it.
     */
    protected fun finalize() {
        if (kind == 4) {
            clearSecret()
        }
    }

    companion object {

        /**
         * Reads id, key and metadata in the layout storeFully writes. Files with a version below 2
         * hold only a content length, which is wrapped as the exo_len metadata value.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readEntry(dataVersion: Int, input: DataInputStream): CachedEntry {
            val id: Int = input.readInt()
            val entryKey: String = input.readUTF()
            val metadata: EntryMetadata
            if (dataVersion < 2) {
                val contentLength: Long = input.readLong()
                val mutations = MetadataMutations()
                mutations.set(contentLength, "exo_len")
                metadata = EntryMetadata.EMPTY.copyWith(mutations)
            } else {
                metadata = MetadataCodec.read(input)
            }
            return CachedEntry(id, entryKey, metadata)
        }

        /**
         * Combines id, key and metadata with factor 31, the same way for load and storeFully. For
         * version < 2 the content length is folded to an int by XORing its two halves. Example: id
         * 2 gives idHash 62, and result = key hash + 62.
         */
        @JvmStatic
        fun hashEntry(entry: CachedEntry, version: Int): Int {
            val idHash: Int = entry.id * 31
            val result: Int = entry.key.hashCode() + idHash
            val data: EntryMetadata = entry.metadata
            if (version < 2) {
                val contentLength: Long = ContentLengths.get(data)
                return result * 31 + (contentLength xor (contentLength ushr 32)).toInt()
            }
            return data.hashCode() + result * 31
        }
    }

    /**
     * Forces the lazy in holder on the first call; later calls return the same ViewportSize.
     */
    fun getViewport(): ViewportSize {
        return (holder as Lazy<*>).value as ViewportSize
    }

    /**
     * Type 0 (touch) maps to target, type 1 (non-touch) to key, and any other type has no parent.
     */
    fun getParentView(type: Int): ViewParent? {
        if (type != 0) {
            if (type != 1) {
                return null
            }
            return key as ViewParent?
        }
        return target as ViewParent?
    }

    /**
     * An explicit auto_init preference wins, then the manifest meta-data flag; null means neither
     * is set.
     */
    fun readAutoInitFlag(): Boolean? {
        val app = (holder as FirebaseMessaging).a
        app.checkNotDeleted()
        val context: Context = app.context
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("com.google.firebase.messaging", 0)
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false)
        }
        // A missing package entry is treated the same as having no manifest value.
        try {
            val packageManager: PackageManager? = context.getPackageManager()
            if (packageManager != null) {
                val applicationInfo: ApplicationInfo? = packageManager.getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA)
                if (applicationInfo != null) {
                    val metaData: BaseBundle? = applicationInfo.metaData
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                    }
                }
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        return null
    }

    /**
     * Runs its body once per instance under the monitor. When no explicit flag exists, it
     * subscribes an AutoInitListener, kept in key, to the dispatcher's eventType.
     */
    @Synchronized
    fun ensureInitialized() {
        if (done) {
            return
        }
        val flag: Boolean? = readAutoInitFlag()
        state = flag
        if (flag == null) {
            val listener = AutoInitListener(this)
            key = listener
            val dispatcher = target as Dispatcher
            dispatcher.subscribe(dispatcher.eventType, listener)
        }
        done = true
    }

    /**
     * Falls back to the app's data-collection setting whenever no explicit flag was found, so the
     * result can change while state stays null.
     */
    @Synchronized
    fun isAutoInitEnabled(): Boolean {
        ensureInitialized()
        val flag = state as Boolean?
        return flag ?: (holder as FirebaseMessaging).a.isDataCollectionEnabled()
    }

    /**
     * Sets up a fresh load. It clears the cache, exposes an analytics bridge to page scripts and
     * installs a tracking client. Around loadUrl it schedules a progress watcher after 100 ms and
     * a timeout task, both on the main looper.
     */
    fun loadPage(
        document: WebView,
        url: String,
        timeout: TimeoutConfig,
        enabled: Boolean,
        loaded: LoadListener,
        callback: PageCallback,
        onProgress: Function1,
        beforeLoad: Function0)
    {
        // This flag is handed to both TrackingWebViewClient and DelayedTask, so writes by one are
        // visible to the other.
        val start = kotlin.jvm.internal.Ref.BooleanRef()
        // Script list shared by the analytics bridge and the web client.
        val javaScripts = ArrayList<String>()
        "Loading URL: ".plus(url)
        document.clearCache(true)
        val bridge = kotlin.jvm.internal.Ref.BooleanRef()
        val jsBridges = AnalyticsBridge(bridge, this, document, enabled, callback,
            loaded, javaScripts)
        document.addJavascriptInterface(JsBridge(jsBridges), "WeplanAnalytics")
        val clientStart: Long = TimeSnapshot(true).millis
        document.setWebViewClient(TrackingWebViewClient(clientStart, start, this, javaScripts, callback))
        // Cleared before the load starts; the client, the watcher and the timeout task all receive
        // this instance.
        done = false
        val progress: Int = document.getProgress()
        val watchStart: Long = TimeSnapshot(true).millis
        Handler(Looper.getMainLooper())
            .postDelayed(ProgressWatcher(document, progress, onProgress, this, watchStart), 100L)
        beforeLoad.invoke()
        document.loadUrl(url)
        // The timeout delay is counted from this point, just after loadUrl was called.
        Handler(Looper.getMainLooper())
            .postDelayed(DelayedTask(start, this, document, 28), timeout.delayMillis())
    }



    /**
     * Any removal marks the index changed, so the next storeIncremental rewrites it.
     */
    override fun onRemove(id: CachedEntry, needsSynchronization: Boolean) {
        done = true
    }

    /**
     * The index counts as present if either the base file or its backup exists, matching the
     * recovery done in load.
     */
    override fun exists(): Boolean {
        val file = state as SafeFile
        return (file.baseFile as File).exists() || (file.backupFile as File).exists()
    }


    /**
     * Skips writing when nothing changed since the last full store; otherwise it rewrites the
     * whole index.
     */
    @Throws(IOException::class)
    override fun storeIncremental(byIdMap: HashMap<String, CachedEntry>) {
        if (!done) {
            return
        }
        storeFully(byIdMap)
    }


    /**
     * Nothing is prepared for the file-based index, and uid is not used.
     */
    override fun initialize(uid: Long) {
    }

    /**
     * Any update marks the index changed, just like onRemove.
     */
    override fun onUpdate(id: CachedEntry) {
        done = true
    }


    // Format: version, flags, entry count, entries, hash of all entries.
    @Throws(IOException::class)
    override fun storeFully(byIdMap: HashMap<String, CachedEntry>) {
        // Writes through SafeFile.startWrite and reuses a single buffer in holder across stores.
        val file = state as SafeFile
        var outputStream: DataOutputStream? = null
        try {
            val outputStream2 = file.startWrite()
            val buffer = holder as ReusableBufferedOutputStream?
            if (buffer == null) {
                holder = ReusableBufferedOutputStream(outputStream2)
            } else {
                buffer.reset(outputStream2)
            }
            val newOutputStream = holder as ReusableBufferedOutputStream
            outputStream = DataOutputStream(newOutputStream)
            // Writes version 2 with flags 0, so a stored index is never encrypted even though load
            // can decrypt one.
            outputStream.writeInt(2)
            outputStream.writeInt(0)
            outputStream.writeInt(byIdMap.size)
            val it: Iterator<CachedEntry> = byIdMap.values.iterator()
            // The checksum is the wrapping int sum of hashEntry(entry, 2), so map order doesn't
            // matter; load recomputes it using the file's own version.
            var hashCode: Int = 0
            while (it.hasNext()) {
                val metadata: CachedEntry = it.next()
                outputStream.writeInt(metadata.id)
                outputStream.writeUTF(metadata.key)
                MetadataCodec.write(metadata.metadata, outputStream)
                hashCode += hashEntry(metadata, 2)
            }
            outputStream.writeInt(hashCode)
            // The backup is deleted only after close succeeds, which commits the new base file.
            outputStream.close()
            (file.backupFile as File).delete()
        } catch (e: Throwable) {
            // On failure the stream is closed and the error rethrown, and done stays set so a
            // later store tries again.
            Utils.closeQuietly(outputStream)
            throw e
        }
        done = false
    }


    /**
     * Removes both copies so that exists returns false.
     */
    override fun delete() {
        val file = state as SafeFile
        (file.baseFile as File).delete()
        (file.backupFile as File).delete()
    }


    /**
     * Fills metadata and id from the index, restoring a backup first. A bad version, an unreadable
     * encrypted body, a wrong checksum, trailing bytes or an IOException clears both maps and
     * deletes both files.
     */
    override fun load(metadata: HashMap<String, CachedEntry>, id: SparseArray<String>) {
        org.slf4j.helpers.q_2.u(!done)
        val c2: Cipher? = target as Cipher?
        val safeFile = state as SafeFile
        val base: File = safeFile.baseFile as File
        val file: File = safeFile.baseFile as File
        val backup: File = safeFile.backupFile as File

        // No files means an empty index, and the maps are left untouched.
        if (!base.exists() && !backup.exists()) {
            return
        }

        var metadataInputStream: DataInputStream? = null
        var valid = false
        try {
            // A surviving backup replaces the base file before anything is read.
            if (backup.exists()) {
                file.delete()
                backup.renameTo(file)
            }

            val inputStream = BufferedInputStream(FileInputStream(file))
            var stream = DataInputStream(inputStream)
            metadataInputStream = stream
            val version = stream.readInt()

            if (version >= 0 && version <= 2) {
                var readable = true
                val flags: Int = stream.readInt()

                // Flag bit 0 marks an encrypted body: a 16-byte plain IV comes next, and the rest
                // is read through the cipher.
                if (flags and 1 != 0) {
                    if (c2 == null) {
                        readable = false
                    } else {
                        val initializationVector: ByteArray = ByteArray(16)
                        stream.readFully(initializationVector)
                        val parameterSpec: IvParameterSpec = IvParameterSpec(initializationVector)

                        try {
                            // Key or IV problems surface as IllegalStateException and propagate
                            // through the Throwable handler instead of resetting the index.
                            c2.init(Cipher.DECRYPT_MODE, key as SecretKeySpec?, parameterSpec)
                        } catch (e: InvalidKeyException) {
                            throw IllegalStateException(e)
                        } catch (e: InvalidAlgorithmParameterException) {
                            throw IllegalStateException(e)
                        }
                        stream = DataInputStream(CipherInputStream(inputStream, c2))
                        metadataInputStream = stream
                    }
                }

                if (readable) {
                    val count: Int = stream.readInt()
                    var hashCode: Int = 0

                    for (i in 0 until count) {
                        val entry: CachedEntry = readEntry(version, stream)
                        val entryKey: String = entry.key
                        metadata.put(entryKey, entry)
                        id.put(entry.id, entryKey)
                        hashCode += hashEntry(entry, version)
                    }

                    val storedHashCode: Int = stream.readInt()
                    // The file must end right after the stored hash; any extra byte makes it
                    // invalid.
                    val isEOF = stream.read() == -1

                    valid = storedHashCode == hashCode && isEOF
                }
            }
        } catch (e: IOException) {
            if (metadataInputStream != null) {
                Utils.closeQuietly(metadataInputStream)
            }
            // Setting the stream to null sends an IOException straight to the reset below.
            metadataInputStream = null
        } catch (e: Throwable) {
            if (metadataInputStream != null) {
                Utils.closeQuietly(metadataInputStream)
            }
            throw e
        }
        // Returns only for a fully valid index; the stream is closed on every path that reaches
        // here.
        if (metadataInputStream != null) {
            Utils.closeQuietly(metadataInputStream)
            if (valid) {
                return
            }
        }

        // Unreadable or corrupt index: start over.
        metadata.clear()
        id.clear()
        file.delete()
        backup.delete()
    }
}
