// Stand-in for the crash reporter's scope.
package io.sentry;

public interface IScope {
}
