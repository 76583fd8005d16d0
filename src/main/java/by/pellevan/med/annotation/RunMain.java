package by.pellevan.med.annotation;

import java.lang.annotation.Documented;

/**
 * Marks a plugin method that the host runs on the main thread.
 */
@Documented
public @interface RunMain
{
}
