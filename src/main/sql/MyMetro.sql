-- The bundled MyMetro.db: the build runs this through sqlite3 into the app's assets.
CREATE TABLE VERSION (VERSION TEXT);
INSERT INTO VERSION VALUES ('3.1.0');

CREATE TABLE metrolines (_id INTEGER PRIMARY KEY, name TEXT);
INSERT INTO metrolines VALUES (1, 'Red');
INSERT INTO metrolines VALUES (2, 'Yellow');
INSERT INTO metrolines VALUES (3, 'Blue');

CREATE TABLE stops (_id INTEGER PRIMARY KEY, STATION TEXT, station_hindi TEXT, Lat REAL, Long REAL, isSwitchPoint INTEGER);
INSERT INTO stops VALUES (111, 'Pratap Nagar', 'प्रताप नगर', 28.6668, 77.1986, 0);
INSERT INTO stops VALUES (112, 'Pulbangash', 'पुल बंगश', 28.6666, 77.2066, 0);
INSERT INTO stops VALUES (113, 'Tis Hazari', 'तीस हज़ारी', 28.6671, 77.2167, 0);
INSERT INTO stops VALUES (114, 'Kashmere Gate', 'कश्मीरी गेट', 28.6675, 77.2282, 1);
INSERT INTO stops VALUES (115, 'Shastri Park', 'शास्त्री पार्क', 28.6683, 77.2502, 0);
INSERT INTO stops VALUES (116, 'Seelampur', 'सीलमपुर', 28.6702, 77.2668, 0);
INSERT INTO stops VALUES (207, 'Vishwa Vidyalaya', 'विश्व विद्यालय', 28.695, 77.2149, 0);
INSERT INTO stops VALUES (208, 'Vidhan Sabha', 'विधान सभा', 28.6884, 77.2215, 0);
INSERT INTO stops VALUES (209, 'Civil Lines', 'सिविल लाइन्स', 28.6769, 77.225, 0);
INSERT INTO stops VALUES (210, 'Chandni Chowk', 'चाँदनी चौक', 28.658, 77.2301, 0);
INSERT INTO stops VALUES (211, 'Chawri Bazar', 'चावड़ी बाज़ार', 28.6493, 77.2263, 0);
INSERT INTO stops VALUES (212, 'New Delhi', 'नई दिल्ली', 28.643, 77.2222, 0);
INSERT INTO stops VALUES (213, 'Rajiv Chowk', 'राजीव चौक', 28.6328, 77.2197, 1);
INSERT INTO stops VALUES (214, 'Patel Chowk', 'पटेल चौक', 28.6229, 77.214, 0);
INSERT INTO stops VALUES (215, 'Central Secretariat', 'केंद्रीय सचिवालय', 28.6147, 77.2119, 0);
INSERT INTO stops VALUES (419, 'Karol Bagh', 'करोल बाग', 28.644, 77.1887, 0);
INSERT INTO stops VALUES (420, 'Jhandewalan', 'झंडेवालान', 28.6442, 77.2004, 0);
INSERT INTO stops VALUES (421, 'R K Ashram Marg', 'आर के आश्रम मार्ग', 28.6392, 77.2084, 0);
INSERT INTO stops VALUES (423, 'Barakhamba Road', 'बाराखंभा रोड', 28.6298, 77.2244, 0);
INSERT INTO stops VALUES (424, 'Mandi House', 'मंडी हाउस', 28.6258, 77.2342, 0);
INSERT INTO stops VALUES (425, 'Pragati Maidan', 'प्रगति मैदान', 28.6234, 77.2425, 0);

-- One row for each line through a station; a junction's own line comes first.
CREATE TABLE stations_lines (_id INTEGER, line INTEGER);
INSERT INTO stations_lines VALUES (111, 1);
INSERT INTO stations_lines VALUES (112, 1);
INSERT INTO stations_lines VALUES (113, 1);
INSERT INTO stations_lines VALUES (114, 1);
INSERT INTO stations_lines VALUES (114, 2);
INSERT INTO stations_lines VALUES (115, 1);
INSERT INTO stations_lines VALUES (116, 1);
INSERT INTO stations_lines VALUES (207, 2);
INSERT INTO stations_lines VALUES (208, 2);
INSERT INTO stations_lines VALUES (209, 2);
INSERT INTO stations_lines VALUES (210, 2);
INSERT INTO stations_lines VALUES (211, 2);
INSERT INTO stations_lines VALUES (212, 2);
INSERT INTO stations_lines VALUES (213, 2);
INSERT INTO stations_lines VALUES (213, 3);
INSERT INTO stations_lines VALUES (214, 2);
INSERT INTO stations_lines VALUES (215, 2);
INSERT INTO stations_lines VALUES (419, 3);
INSERT INTO stations_lines VALUES (420, 3);
INSERT INTO stations_lines VALUES (421, 3);
INSERT INTO stations_lines VALUES (423, 3);
INSERT INTO stations_lines VALUES (424, 3);
INSERT INTO stations_lines VALUES (425, 3);

-- One row for each pair of neighbouring stations.
CREATE TABLE connections (_id INTEGER, connections INTEGER);
INSERT INTO connections VALUES (111, 112);
INSERT INTO connections VALUES (112, 113);
INSERT INTO connections VALUES (113, 114);
INSERT INTO connections VALUES (114, 115);
INSERT INTO connections VALUES (115, 116);
INSERT INTO connections VALUES (207, 208);
INSERT INTO connections VALUES (208, 209);
INSERT INTO connections VALUES (209, 114);
INSERT INTO connections VALUES (114, 210);
INSERT INTO connections VALUES (210, 211);
INSERT INTO connections VALUES (211, 212);
INSERT INTO connections VALUES (212, 213);
INSERT INTO connections VALUES (213, 214);
INSERT INTO connections VALUES (214, 215);
INSERT INTO connections VALUES (419, 420);
INSERT INTO connections VALUES (420, 421);
INSERT INTO connections VALUES (421, 213);
INSERT INTO connections VALUES (213, 423);
INSERT INTO connections VALUES (423, 424);
INSERT INTO connections VALUES (424, 425);

-- The fare from the row's station to the column's station.
CREATE TABLE fare (_id INTEGER PRIMARY KEY, "111" INTEGER, "112" INTEGER, "113" INTEGER, "114" INTEGER, "115" INTEGER, "116" INTEGER, "207" INTEGER, "208" INTEGER, "209" INTEGER, "210" INTEGER, "211" INTEGER, "212" INTEGER, "213" INTEGER, "214" INTEGER, "215" INTEGER, "419" INTEGER, "420" INTEGER, "421" INTEGER, "423" INTEGER, "424" INTEGER, "425" INTEGER);
INSERT INTO fare VALUES (111, 10, 10, 20, 30, 30, 30, 40, 30, 30, 30, 30, 40, 40, 40, 50, 50, 50, 40, 40, 50, 50);
INSERT INTO fare VALUES (112, 10, 10, 10, 20, 30, 30, 30, 30, 30, 30, 30, 30, 40, 40, 40, 50, 40, 40, 40, 40, 50);
INSERT INTO fare VALUES (113, 20, 10, 10, 10, 20, 30, 30, 30, 20, 20, 30, 30, 30, 40, 40, 40, 40, 40, 40, 40, 40);
INSERT INTO fare VALUES (114, 30, 20, 10, 10, 10, 20, 30, 20, 10, 10, 20, 30, 30, 30, 40, 40, 40, 30, 30, 40, 40);
INSERT INTO fare VALUES (115, 30, 30, 20, 10, 10, 10, 30, 30, 20, 20, 30, 30, 30, 40, 40, 40, 40, 40, 40, 40, 40);
INSERT INTO fare VALUES (116, 30, 30, 30, 20, 10, 10, 30, 30, 30, 30, 30, 30, 40, 40, 40, 50, 40, 40, 40, 40, 50);
INSERT INTO fare VALUES (207, 40, 30, 30, 30, 30, 30, 10, 10, 20, 30, 30, 40, 40, 40, 50, 50, 50, 40, 40, 50, 50);
INSERT INTO fare VALUES (208, 30, 30, 30, 20, 30, 30, 10, 10, 10, 30, 30, 30, 40, 40, 40, 50, 40, 40, 40, 40, 50);
INSERT INTO fare VALUES (209, 30, 30, 20, 10, 20, 30, 20, 10, 10, 20, 30, 30, 30, 40, 40, 40, 40, 40, 40, 40, 40);
INSERT INTO fare VALUES (210, 30, 30, 20, 10, 20, 30, 30, 30, 20, 10, 10, 20, 30, 30, 30, 40, 30, 30, 30, 30, 40);
INSERT INTO fare VALUES (211, 30, 30, 30, 20, 30, 30, 30, 30, 30, 10, 10, 10, 20, 30, 30, 30, 30, 30, 30, 30, 30);
INSERT INTO fare VALUES (212, 40, 30, 30, 30, 30, 30, 40, 30, 30, 20, 10, 10, 10, 20, 30, 30, 30, 20, 20, 30, 30);
INSERT INTO fare VALUES (213, 40, 40, 30, 30, 30, 40, 40, 40, 30, 30, 20, 10, 10, 10, 20, 30, 20, 10, 10, 20, 30);
INSERT INTO fare VALUES (214, 40, 40, 40, 30, 40, 40, 40, 40, 40, 30, 30, 20, 10, 10, 10, 30, 30, 20, 20, 30, 30);
INSERT INTO fare VALUES (215, 50, 40, 40, 40, 40, 40, 50, 40, 40, 30, 30, 30, 20, 10, 10, 30, 30, 30, 30, 30, 30);
INSERT INTO fare VALUES (419, 50, 50, 40, 40, 40, 50, 50, 50, 40, 40, 30, 30, 30, 30, 30, 10, 10, 20, 30, 30, 40);
INSERT INTO fare VALUES (420, 50, 40, 40, 40, 40, 40, 50, 40, 40, 30, 30, 30, 20, 30, 30, 10, 10, 10, 30, 30, 30);
INSERT INTO fare VALUES (421, 40, 40, 40, 30, 40, 40, 40, 40, 40, 30, 30, 20, 10, 20, 30, 20, 10, 10, 20, 30, 30);
INSERT INTO fare VALUES (423, 40, 40, 40, 30, 40, 40, 40, 40, 40, 30, 30, 20, 10, 20, 30, 30, 30, 20, 10, 10, 20);
INSERT INTO fare VALUES (424, 50, 40, 40, 40, 40, 40, 50, 40, 40, 30, 30, 30, 20, 30, 30, 30, 30, 30, 10, 10, 10);
INSERT INTO fare VALUES (425, 50, 50, 40, 40, 40, 50, 50, 50, 40, 40, 30, 30, 30, 30, 30, 40, 30, 30, 20, 10, 10);

-- Rows 1, 2 and 3: car or taxi, bike or auto, cycle.
CREATE TABLE parking (_id INTEGER PRIMARY KEY, upto_6_hrs INTEGER, upto_12_hrs INTEGER, more_than_12_hrs INTEGER, monthly INTEGER);
INSERT INTO parking VALUES (1, 20, 30, 50, 800);
INSERT INTO parking VALUES (2, 10, 15, 25, 400);
INSERT INTO parking VALUES (3, 5, 8, 10, 150);

CREATE TABLE Attractions (_id INTEGER PRIMARY KEY, name TEXT, namehindi TEXT, imagefile TEXT, nearbystation TEXT, distance TEXT, Address TEXT, content TEXT, lat REAL, long REAL, categoryType TEXT);
INSERT INTO Attractions VALUES (1, 'Jama Masjid', 'जामा मस्जिद', 'jamamasjid', 'Chawri Bazar', '1', 'Meena Bazar, Chandni Chowk, Delhi', 'The largest mosque in India, built by Shah Jahan in 1656.', 28.6507, 77.2334, 'Worships');
INSERT INTO Attractions VALUES (2, 'Gurudwara Bangla Sahib', 'गुरुद्वारा बंगला साहिब', 'gurudwarabanglasahib', 'Patel Chowk', '1.5', 'Ashoka Road, Connaught Place, New Delhi', 'A Sikh house of worship known for its golden dome and its pool.', 28.6264, 77.2091, 'Worships');
INSERT INTO Attractions VALUES (3, 'National Museum', 'राष्ट्रीय संग्रहालय', 'nationalmuseum', 'Central Secretariat', '1.2', 'Janpath, New Delhi', 'Art and objects from five thousand years of Indian history.', 28.6118, 77.2195, 'Museums');
INSERT INTO Attractions VALUES (4, 'Palika Bazaar', 'पालिका बाज़ार', 'palikabazaar', 'Rajiv Chowk', '0.2', 'Connaught Place, New Delhi', 'An underground market.', 28.633, 77.2193, 'Shopping');
INSERT INTO Attractions VALUES (5, 'Red Fort', 'लाल किला', 'redfort', 'Chandni Chowk', '1.5', 'Netaji Subhash Marg, Chandni Chowk, Delhi', 'The Mughal fort of red sandstone, built in 1648.', 28.6562, 77.241, 'Tourist Spots');
INSERT INTO Attractions VALUES (6, 'India Gate', 'इंडिया गेट', 'indiagate', 'Central Secretariat', '2.3', 'Kartavya Path, New Delhi', 'A war memorial arch to the soldiers of the First World War.', 28.6129, 77.2295, 'Tourist Spots');
