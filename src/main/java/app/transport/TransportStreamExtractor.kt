/*
 * A MediaExtractor built from a mode, extractor flags, parser defaults, a time offset and a
 * payload reader factory, all kept read-only.
 */
package app.transport

import app.common.TimeOffset
import app.extractor.MediaExtractor
import app.parser.ParserDefaults

class TransportStreamExtractor(
    val mode: Int,
    val extractorFlags: Int,
    val parserDefaults: ParserDefaults,
    val timeOffset: TimeOffset,
    val payloadReaderFactory: PayloadReaderFactory,
) : MediaExtractor
