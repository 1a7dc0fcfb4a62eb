package chunk

import extractor.TrackOutput

/** The samples of one track of a chunk. */
class SampleQueue : TrackOutput
