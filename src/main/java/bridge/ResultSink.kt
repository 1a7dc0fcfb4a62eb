package bridge

import channel.MethodResult

/** The reply to a method call of the crash-report plugin. */
interface ResultSink : MethodResult
