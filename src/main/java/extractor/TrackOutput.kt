package extractor

/** Where a track's samples go. */
interface TrackOutput
