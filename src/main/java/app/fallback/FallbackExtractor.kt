/*
 * An extractor with no members of its own, usable wherever a MediaExtractor is expected.
 */
package app.fallback

import app.extractor.MediaExtractor

class FallbackExtractor : MediaExtractor
