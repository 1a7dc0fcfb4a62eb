package shared

/** Told of an audio session's recording events; registered on an AudioSessionHolder. */
interface AudioCallback
