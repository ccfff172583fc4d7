// Stand-in for BluetoothKit (com.inuker.bluetooth.library.connect.options.BleConnectOptions): retries and timeouts (ms).
package com.inuker.bluetooth.library.connect.options;

public class BleConnectOptions {
    public final int connectRetry, connectTimeout, serviceDiscoverRetry, serviceDiscoverTimeout;

    private BleConnectOptions(Builder b) {
        connectRetry = b.connectRetry;
        connectTimeout = b.connectTimeout;
        serviceDiscoverRetry = b.serviceDiscoverRetry;
        serviceDiscoverTimeout = b.serviceDiscoverTimeout;
    }

    public static class Builder {
        /**
         * Every field starts at 0 here, so an unset timeout ends its step almost at once and
         * counts as a retry; BluetoothKit's builder starts the timeouts at nonzero defaults.
         */
        private int connectRetry, connectTimeout, serviceDiscoverRetry, serviceDiscoverTimeout;

        public Builder setConnectRetry(int n) {
            connectRetry = n;
            return this;
        }

        public Builder setConnectTimeout(int ms) {
            connectTimeout = ms;
            return this;
        }

        public Builder setServiceDiscoverRetry(int n) {
            serviceDiscoverRetry = n;
            return this;
        }

        public Builder setServiceDiscoverTimeout(int ms) {
            serviceDiscoverTimeout = ms;
            return this;
        }

        public BleConnectOptions build() {
            return new BleConnectOptions(this);
        }
    }
}
