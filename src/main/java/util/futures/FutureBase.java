package util.futures;

/**
 * Base of {@link Futures}; it adds no members of its own.
 */
abstract class FutureBase {
}
