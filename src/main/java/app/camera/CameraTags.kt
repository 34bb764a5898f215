package app.camera

import keys.MetadataKeys
import usecases.TagBundle

/**
 * Shared metadata keys, each binding a fixed string name to its value type.
 */
object CameraTags {
    // Metadata key for the tag bundle.
    @JvmField
    val TAG_BUNDLE = MetadataKeys.create("camerax.tag_bundle", TagBundle::class)
    // Metadata key for the use case camera state tag.
    @JvmField
    val USE_CASE_STATE_TAG = MetadataKeys.create("use_case_camera_state.tag", Int::class)

}
