/*
 * Callback interface that receives a correlation value as a string.
 */
package solnevan.com.flowcon.interfaces;

public interface ICorrelationListener {
      void corellationValueAdd (String value);
}
