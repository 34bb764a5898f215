/*
 * Reports whether the app's own manifest requests a given permission, whether or not it has been
 * granted. It reads the package's requested-permission list through PackageManager and compares
 * each entry to the argument with exact, case-sensitive string equality. A failure during lookup
 * is printed and reported as false rather than thrown.
 */
package app.permissions;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionUtil {

    public static boolean hasRequestedPermission(Context context, String permission) {
        try {
            PackageManager packageManager = context.getPackageManager();
            
            String packageName = context.getPackageName();

            PackageInfo requestedPermissionsPackageInfo = null;
            // From API 33 (TIRAMISU) the lookup uses the PackageInfoFlags overload; older releases
            // lack it and take the plain int flags.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                requestedPermissionsPackageInfo= packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            } else {
                requestedPermissionsPackageInfo= packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS));
            }
            
            // requestedPermissions is null when the manifest declares none, so the null check lets
            // that case fall through to false.
            String[] requestedPermissions = requestedPermissionsPackageInfo.requestedPermissions;
            if (requestedPermissions != null) {
               for (String requestedPermission : requestedPermissions) {
                  if (requestedPermission.equals(permission)) {
                     return true;
                  }
               }
            }
        } catch (Exception e) {
            // A missing package or any other exception ends here, and the method then returns
            // false.
            e.printStackTrace();
        }
      return false;
    }
 }
