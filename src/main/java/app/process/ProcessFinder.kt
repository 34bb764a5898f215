/*
 * Lists running processes that share the app's uid and picks out the calling one.
 * getSameUidProcesses filters ActivityManager's running list by uid and fills one fresh j1_2
 * builder per entry; getCurrentProcess looks there for the entry whose b() equals Process.myPid(),
 * else builds a fallback named by getProcessName.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import ig.d2_2
import ig.j1_2

object ProcessFinder {

    fun getSameUidProcesses(context: Context): ArrayList<d2_2.e_2.d_2.a_2.c_2>? {
        val uid = context.applicationInfo.uid
        val selfProcessName = context.applicationInfo.processName
        val manager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val processes = manager?.runningAppProcesses ?: emptyList()
        val sameUidProcesses = ArrayList(processes).filter { it.uid == uid }

        return sameUidProcesses.map {
            val builder = j1_2()
            // The return inside the inline map lambda leaves getSameUidProcesses itself, so one
            // entry without a name makes the whole result null instead of skipping that entry.
            val processName = it.processName ?: run {
                okhttp3.b_2.g("Null processName")
                return null
            }
            // the builder keeps one flag bit per primitive field that was set
            builder.a = processName
            builder.b = it.pid
            builder.e = (builder.e.toInt() or 1).toByte()
            builder.c = it.importance
            builder.e = (builder.e.toInt() or 2).toByte()
            builder.d = processName == selfProcessName
            builder.e = (builder.e.toInt() or 4).toByte()
            builder.a()
        }.let { ArrayList(it) }
    }

    fun getCurrentProcess(context: Context): d2_2.e_2.d_2.a_2.c_2 {
        val pid = Process.myPid()
        return getSameUidProcesses(context = context)!!.firstOrNull { process ->
            process.b() == pid
        } ?: j1_2().run {
            a = getProcessName()
            b = pid
            c = 0
            d = false
            // The fallback sets all three field bits at once, 1 or 2 or 4 giving 7, as the
            // per-entry path does one bit at a time.
            e = (e.toInt() or 1 or 2 or 4).toByte()
            a()
        }
    }

    private fun getProcessName(): String =
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            Process.myProcessName()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName() ?: ""
        } else {
            ""
        }

}
