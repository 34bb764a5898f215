package sessions

import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallationsApi
import generator.SessionGenerator
import kotlin.coroutines.CoroutineContext

/**
 * App-session tracking of one Firebase app: the installation id source, the session id generator,
 * the settings and the background context its work runs on.
 */
class SessionLifecycle(
    @JvmField val firebaseApp: FirebaseApp,
    @JvmField val installations: FirebaseInstallationsApi,
    @JvmField val sessionGenerator: SessionGenerator,
    @JvmField val settings: SessionSettings,
    @JvmField val backgroundContext: CoroutineContext
)
