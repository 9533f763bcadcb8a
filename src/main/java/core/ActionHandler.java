package core;

import common.ErrorHandler;

import java.util.concurrent.Callable;

/**
 * Runs a piece of work and hands its result to the consumer, or its failure to the error handler.
 */
public interface ActionHandler {

    void execute(Callable task, ResultConsumer consumer, ErrorHandler errorHandler);
}
