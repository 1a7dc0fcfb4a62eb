package synchronization

/** The same section as [sync.CriticalSection], under the name the upload code uses. */
typealias CriticalSection = sync.CriticalSection
