/*
 * A MediaExtractor whose only setting is an integer flags value, kept read-only.
 */
package app.transport

import app.extractor.MediaExtractor

class HeaderScanExtractor(val flags: Int) : MediaExtractor
