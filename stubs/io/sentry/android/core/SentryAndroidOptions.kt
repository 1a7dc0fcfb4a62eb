// Stands in for Sentry's Android options.
package io.sentry.android.core

import io.sentry.SentryOptions

class SentryAndroidOptions : SentryOptions()
