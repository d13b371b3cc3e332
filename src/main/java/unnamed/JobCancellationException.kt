/*
 * A CancellationException that records the Job it belongs to, keeps an empty stack trace and
 * compares by message, job and cause.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

    internal class JobCancellationException(
        message: String,
        cause: Throwable?,
        @JvmField val job: Job
    ) : CancellationException(message) {
        /**
         * The cause is attached only when non-null, since this CancellationException constructor
         * takes only a message.
         */
        init {
            if (cause != null) initCause(cause)
        }

        override fun fillInStackTrace(): Throwable {
            // Keep the stack trace empty instead of recording it
            stackTrace = emptyArray()
            return this
        }

        override fun equals(other: Any?): Boolean =
            other === this ||
                    other is JobCancellationException && other.message == message && other.job == job && other.cause == cause

        /**
         * Built from the same three fields as equals, so equal exceptions hash alike; a null cause
         * contributes 0.
         */
        override fun hashCode(): Int {
            var result = message!!.hashCode()
            result = 31 * result + job.hashCode()
            result = 31 * result + (cause?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "${super.toString()}; job=$job"
    }
