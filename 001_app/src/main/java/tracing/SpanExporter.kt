/*
 * Sends spans to the endpoint's /api/v2/spans path, formatted with Locale.US so the URL does not
 * depend on the device locale, and hands CompletableCallback the token, source, SDK version,
 * interceptor, callback and a plain-text UTF-8 content type.
 */
package tracing

import app.datadog2.DatadogLoggers
import l00.RecordingPresenter
import network2.CompletableCallback
import nl.ResponseCallback
import java.util.Locale

internal class SpanExporter(
  endpoint: String,
  clientToken: String,
  source: String,
  sdkVersion: String,
  interceptor: RecordingPresenter,
  callback: ResponseCallback
) : CompletableCallback(
  String.format(Locale.US, "%s/api/v2/%s", endpoint, "spans"),
  clientToken,
  source,
  sdkVersion,
  interceptor,
  "text/plain;charset=UTF-8",
  callback,
  DatadogLoggers.ddLogger
)
