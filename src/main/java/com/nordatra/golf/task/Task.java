package com.nordatra.golf.task;

import java.util.concurrent.Callable;

/**
 * Base Interface for all of Task
 */
public interface Task extends Callable<Void>  {

}
