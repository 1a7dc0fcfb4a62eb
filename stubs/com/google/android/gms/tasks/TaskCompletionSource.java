// Stands in for Play services' TaskCompletionSource: the producer side of a Task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;

    private final Task<TResult> task = new Task<TResult>() {
        @Override
        public boolean g() {
            synchronized (TaskCompletionSource.this) {
                return complete && exception == null;
            }
        }

        @Override
        public TResult getResult() {
            synchronized (TaskCompletionSource.this) {
                if (!complete) throw new IllegalStateException("Task is not yet complete");
                return result;
            }
        }

        @Override
        public Exception getException() {
            synchronized (TaskCompletionSource.this) {
                return exception;
            }
        }
    };

    public void setResult(TResult value) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            result = value;
            complete = true;
        }
        task.completed();
    }

    public void setException(Exception error) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            exception = error;
            complete = true;
        }
        task.completed();
    }

    public Task<TResult> getTask() {
        return task;
    }
}
