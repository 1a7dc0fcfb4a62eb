/*
 * Implements MediaExtractor and adds no state or methods of its own.
 */
package app.transport

import app.extractor.MediaExtractor

class PacketStreamExtractor : MediaExtractor
