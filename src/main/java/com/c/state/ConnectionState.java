/*
 * Enumerates four connection states: NEW, NEGOTIATING_TRANSPORT, OPEN and CLOSED.
 */
package com.c.state;

public enum ConnectionState {
  NEW,
  NEGOTIATING_TRANSPORT,
  OPEN,
  CLOSED,
}
