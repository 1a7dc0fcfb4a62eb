/*
 * A MediaExtractor implementation with no constructor parameters or fields.
 */
package app.transport

import app.extractor.MediaExtractor

class SyncWordExtractor : MediaExtractor
