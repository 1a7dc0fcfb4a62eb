package loading

import media.Format

/** What a load brought: its data type and the track format, if any. */
class MediaLoadData(@JvmField val dataType: Int, @JvmField val trackFormat: Format?)
