/*
 * A MediaExtractor implementation that declares no members of its own.
 */
package app.transport

import app.extractor.MediaExtractor

class FrameSyncExtractor : MediaExtractor
