package app.window

import java.math.BigInteger

/**
 * A version made of major, minor and patch numbers with an optional pre-release label.
 * Ordering and equality use the major, minor and patch numbers.
 */
class SemanticVersion(
    val preRelease: String,
    val major: Int,
    val minor: Int,
    val patch: Int
) : Comparable<SemanticVersion> {

    // Encodes major, minor and patch as one number so that versions compare
    // component by component.
    val bigInteger: BigInteger by lazy {
        // Packs the parts as major·2^64 + minor·2^32 + patch, so 1.2.3 becomes 2^64 + 2·2^32 + 3.
        // This keeps part-by-part order only while each part is non-negative.
        BigInteger.valueOf(major.toLong())
            .shiftLeft(32)
            .or(BigInteger.valueOf(minor.toLong()))
            .shiftLeft(32)
            .or(BigInteger.valueOf(patch.toLong()))
    }

    override fun compareTo(other: SemanticVersion): Int {
        return bigInteger.compareTo(other.bigInteger)
    }

    /**
     * The pre-release label is ignored, so 1.0.0-rc equals 1.0.0, as in compareTo and hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is SemanticVersion -> major == other.major &&
                    minor == other.minor &&
                    patch == other.patch
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + major
        result = 31 * result + minor
        result = 31 * result + patch
        return result
    }

    override fun toString(): String {
        // A blank label adds nothing, so there is never a trailing hyphen; "rc1" gives
        // "1.2.3-rc1".
        val preReleaseString = when {
            preRelease.isBlank() -> ""
            else -> "-$preRelease"
        }
        return "$major.$minor.$patch$preReleaseString"
    }

    companion object {
        init {
            SemanticVersion("", 0, 0, 0)
        }

        @JvmField
        val BASE = SemanticVersion("", 0, 1, 0)

        init {
            SemanticVersion("", 1, 0, 0)
        }
    }
}
