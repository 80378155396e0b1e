/*
 * Takes the permission-request result, a map from permission name to granted flag, and filters out
 * the granted entries; the shared instance can serve as the registered callback.
 */
package cn.com.wellevia.module.im

import androidx.activity.result.ActivityResultCallback

class PermissionResultCallback : ActivityResultCallback<Map<String, Boolean>> {
    companion object {
        val instance = PermissionResultCallback()
    }

    override fun onActivityResult(result: Map<String, Boolean>?) {
        // A null result throws here.
        collectGrantedPermissions(result!!)

    }

    // Collects the granted permissions; the counts are computed but not used.
    fun collectGrantedPermissions(result: Map<String, Boolean>) {
        val grantedPermissions = result.filter { it.value }.toList().associate { (k,v) -> k to v }
        val grandResults = grantedPermissions.mapNotNull { it.key }
        grandResults.size
        result.size
    }
}
